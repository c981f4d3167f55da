package rock.paper.scissors;

/** The store a statement pool's statements act on. */
public interface ValueStore {
}
