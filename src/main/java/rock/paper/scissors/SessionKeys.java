package rock.paper.scissors;

/** The shared marks for dispatched work. */
public final class SessionKeys {
    /** Blocking work, such as file and network calls. */
    public static final SessionKeyFactory keyFactory = new SessionKeyFactory();

    private SessionKeys() {
    }
}
