package rock.paper.scissors;

/**
 * Carries no methods; used only as a type tag.
 * Empty marker interface; it declares no members.
 */
public interface Marker {
}
