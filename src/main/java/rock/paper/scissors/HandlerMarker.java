package rock.paper.scissors;

/**
 * Marker type with no members of its own. It adds only the SuspendReceiver contract.
 */
public interface HandlerMarker extends SuspendReceiver {}
