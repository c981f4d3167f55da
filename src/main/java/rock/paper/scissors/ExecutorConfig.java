package rock.paper.scissors;

/** How a shared executor is set up: the handler it reports to and how many threads it may use. */
public final class ExecutorConfig {
    public final UnifiedTaskHandler handler;
    public int maxThreads;

    public ExecutorConfig(UnifiedTaskHandler handler) {
        this.handler = handler;
        // One thread until a caller raises maxThreads.
        this.maxThreads = 1;
    }
}
