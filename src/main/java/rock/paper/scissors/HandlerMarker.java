package rock.paper.scissors;

/**
 * Marker type with no members of its own. It adds only the RootMarker contract.
 */
public interface HandlerMarker extends RootMarker {}
