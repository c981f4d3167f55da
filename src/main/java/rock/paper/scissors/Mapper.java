package rock.paper.scissors;

/** Turns one value into another. */
public interface Mapper {
    /**
     * Types are Object, so callers cast the result.
     */
    Object map(Object input);
}
