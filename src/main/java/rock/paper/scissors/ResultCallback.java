package rock.paper.scissors;

public interface ResultCallback {
    /**
     * Called once the step's result is available.
     */
    void onResult(Object value);
}
