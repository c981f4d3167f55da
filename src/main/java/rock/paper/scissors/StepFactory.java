package rock.paper.scissors;

/** Makes the next step from the value the previous one computed. */
public interface StepFactory {
    /**
     * May throw any Throwable; nothing in this interface catches it.
     */
    LoadStep create(Object value) throws Throwable;
}
