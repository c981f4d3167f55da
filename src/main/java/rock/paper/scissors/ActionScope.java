package rock.paper.scissors;

/** Where actions are dispatched; it notifies a listener on request. */
public interface ActionScope {
    /**
     * listener gets the save or target events this scope dispatches.
     */
    void onNotify(ActionListener listener);
}
