package rock.paper.scissors;

/** Told when a step's callbacks are let go. */
public interface CompletionListener {
    /**
     * Takes no argument: the listener learns only that the callbacks were let go, not why.
     */
    void onCleared();
}
