package rock.paper.scissors;

/** Turns a step's value into another value. */
public interface ValueMapper {
    /**
     * May throw any Throwable, so callers must catch more than Exception.
     */
    Object apply(Object value) throws Throwable;
}
