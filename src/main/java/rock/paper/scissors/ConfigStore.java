package rock.paper.scissors;

/**
 * Adds no members of its own to SuspendReceiver.
 */
public interface ConfigStore extends SuspendReceiver {
}
