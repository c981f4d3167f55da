package rock.paper.scissors;

/**
 * Marker interface; it adds nothing to SuspendReceiver.
 */
public interface Tagged extends SuspendReceiver {
}
