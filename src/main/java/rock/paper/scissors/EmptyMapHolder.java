package rock.paper.scissors;

/** Shared keys. */
public final class EmptyMapHolder {
    /** The key a delayed action is waited for under. */
    public static final Object delayKey = new Object();

    private EmptyMapHolder() {
    }
}
