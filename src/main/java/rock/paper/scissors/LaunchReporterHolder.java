package rock.paper.scissors;

/**
 * The launch reporter of the statistics logs: set up once per process by GameLaunchCoroutine
 * (loaded tells whether it was); SlsLog sends through it.
 */
public final class LaunchReporterHolder {
    /**
     * reporter exists from class load; loaded only tells whether setup ran.
     */
    public static boolean loaded;
    public static final SlsLogReporter reporter = new SlsLogReporter();
}
