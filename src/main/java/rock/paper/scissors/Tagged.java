package rock.paper.scissors;

/**
 * Marker interface; it adds nothing to RootMarker.
 * Declares no members, so implementing it adds no required methods.
 */
public interface Tagged extends RootMarker {
}
