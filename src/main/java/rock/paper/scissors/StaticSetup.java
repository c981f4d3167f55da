package rock.paper.scissors;

/** The setup steps StaticSetupTrigger runs once; stage tells how far they have got. */
public final class StaticSetup {
    /**
     * Volatile so that each thread reads the latest stage; 0 means begin has not run.
     */
    public static volatile int stage;

    public static void begin() {
        stage = 1;
    }

    public static void prepare() {
        stage = 2;
    }

    public static void configure() {
        stage = 3;
    }

    public static void finish() {
        stage = 4;
    }
}
