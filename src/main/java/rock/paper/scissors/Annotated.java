package rock.paper.scissors;

/**
 * Marker interface; it adds nothing to RootMarker.
 */
public interface Annotated extends RootMarker {
}
