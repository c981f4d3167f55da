package rock.paper.scissors;

/** A type tag with no members; SpecMarker narrows it. */
public interface BaseMarker {
}
