package rock.paper.scissors;

/** Shared keys. */
public final class SharedKeys {
    /** The key a delayed action is waited for under. */
    public static final Object delayKey = new Object();

    private SharedKeys() {
    }
}
