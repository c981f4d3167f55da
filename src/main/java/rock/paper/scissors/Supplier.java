package rock.paper.scissors;

/**
 * Gives a value when asked.
 */
public interface Supplier {
    /**
     * Returns Object, so callers cast the value to the type they expect.
     */
    Object get();
}
