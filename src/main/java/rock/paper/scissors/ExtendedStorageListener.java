package rock.paper.scissors;

/**
 * Declares nothing beyond RootMarker; it exists only as a distinct type.
 */
public interface ExtendedStorageListener extends RootMarker {
}
