package rock.paper.scissors;

/**
 * Marker interface with no members of its own beyond SuspendReceiver.
 */
public interface ResponseListener extends SuspendReceiver {
}
