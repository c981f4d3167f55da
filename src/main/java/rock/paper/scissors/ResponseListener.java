package rock.paper.scissors;

/**
 * Marker interface with no members of its own beyond RootMarker.
 */
public interface ResponseListener extends RootMarker {
}
