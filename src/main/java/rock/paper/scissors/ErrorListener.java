package rock.paper.scissors;

/** Receives the throwable a step failed with. */
public interface ErrorListener {
    /**
     * Called with the failure itself; nothing is handed back to the failing step.
     */
    void onError(Throwable error);
}
