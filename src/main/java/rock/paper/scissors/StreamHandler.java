package rock.paper.scissors;

/**
 * Told of the streams a peer opens on a connection.
 */
public abstract class StreamHandler {
    /**
     * Called with a stream once it has been reset.
     */
    public abstract void onStreamReset(StreamChannel stream);
}
