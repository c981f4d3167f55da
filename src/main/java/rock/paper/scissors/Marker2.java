package rock.paper.scissors;

/**
 * Empty marker interface; it declares no members.
 */
public interface Marker2 {}
