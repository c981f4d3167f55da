package rock.paper.scissors;

/** Builds HTTP clients with the settings it was given. */
public final class ClientFactory {
    /**
     * Held as given, not copied.
     */
    public final AppSettings settings;

    public ClientFactory(AppSettings settings) {
        this.settings = settings;
    }
}
