package rock.paper.scissors;

/** Sees a step's value on its way through. */
public interface ValueConsumer {
    /**
     * Returns nothing, so it can observe the value but not replace it.
     */
    void accept(Object value);
}
