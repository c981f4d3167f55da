package rock.paper.scissors;

/**
 * Declares nothing beyond SuspendReceiver; it exists only as a distinct type.
 */
public interface ExtendedPanelListener extends SuspendReceiver {
}
