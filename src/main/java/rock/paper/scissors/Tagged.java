package rock.paper.scissors;

/**
 * Marker interface; it adds nothing to SuspendReceiver.
 * Declares no members, so implementing it adds no required methods.
 */
public interface Tagged extends SuspendReceiver {
}
