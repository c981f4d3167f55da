package rock.paper.scissors;

/** The common parent of the plug-in's marker interfaces. */
public interface RootMarker {
}
