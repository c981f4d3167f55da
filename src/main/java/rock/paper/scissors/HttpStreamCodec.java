package rock.paper.scissors;

/**
 * An HTTP/1 exchange codec: the sink it writes to and its state (3: reading the response headers).
 */
public class HttpStreamCodec {
    public final Sink sink;
    /**
     * No constructor sets it, so a new codec starts at state 0.
     */
    public int state;

    public HttpStreamCodec(Sink sink) {
        this.sink = sink;
    }

    /** Where the codec writes a request body; getBuffer is the timeout that applies to its writes. */
    public interface Sink {
        void close();

        void flush();

        void write(IoBuffer source, long byteCount);

        IoTimeout getBuffer();
    }
}
