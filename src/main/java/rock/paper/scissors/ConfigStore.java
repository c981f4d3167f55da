package rock.paper.scissors;

/**
 * Adds no members of its own to RootMarker.
 */
public interface ConfigStore extends RootMarker {
}
