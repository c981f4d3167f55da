package rock.paper.scissors;

/** Settings a ClientFactory builds its clients with. */
public final class AppSettings {
    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    public static final AppSettings DEFAULT = new AppSettings();
}
