/*
 * Marker interface that adds no members to BaseMarker.
 */
package rock.paper.scissors;

public interface SpecMarker extends BaseMarker {}
