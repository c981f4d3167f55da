package rock.paper.scissors;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The thread that runs delayed resumes for event loops that can't wait themselves. */
public final class DefaultExecutor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    /**
     * One daemon thread runs every scheduled resume, one at a time, so it never keeps the process
     * alive on its own.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultExecutor() {
    }

    public void schedule(long timeMillis, ResumeTask task) {
        // The delay is counted in milliseconds from this call.
        executor.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
    }
}
