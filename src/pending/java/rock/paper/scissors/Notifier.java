package rock.paper.scissors;

public interface Notifier<T> {
    /**
     * Receives the changed value; its type is not tied to T.
     */
    void notifyChanged(Object obj);

    ExecutionContext getContext();
}
