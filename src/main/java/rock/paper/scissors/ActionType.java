package rock.paper.scissors;

/** The kinds of dispatched action; ActionDispatchCoroutine acts on NOTIFY and TARGET. */
public enum ActionType {
    NOTIFY,
    /**
     * ActivityJsonLog's dispatcher doesn't act on SKIP.
     */
    SKIP,
    TARGET
}
