package rock.paper.scissors;

/**
 * Carries no methods; used only as a type tag.
 */
public interface Marker {
}
