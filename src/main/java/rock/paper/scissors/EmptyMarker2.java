package rock.paper.scissors;

/**
 * Marker interface with no members. Implementing it adds no behaviour.
 */
public interface EmptyMarker2 {

}
