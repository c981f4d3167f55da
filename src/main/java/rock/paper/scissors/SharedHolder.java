/*
 * Builds shared static instances once, when the class is initialized: an executor config limited
 * to two threads, a task executor, and a client factory using default app settings.
 */
package rock.paper.scissors;

public abstract class SharedHolder {
    public static final ExecutorConfig config;
    public static final TaskExecutor executor;
    public static final ClientFactory factory;

    static {
        ExecutorConfig executorConfig = new ExecutorConfig(new UnifiedTaskHandler(14));
        executorConfig.maxThreads = 2;
        config = executorConfig;
        executor = new TaskExecutor(1);
        factory = new ClientFactory(AppSettings.DEFAULT);
    }
}
