/*
 * Marker interface with no members; implementing it adds no methods to a class.
 */
package rock.paper.scissors;

public interface EventMarker {
}
