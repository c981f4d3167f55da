package rock.paper.scissors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a fixed number of threads, started on the first task. */
public final class TaskExecutor implements Executor {
    public final int threads;
    private ExecutorService service;

    public TaskExecutor(int threads) {
        this.threads = threads;
    }

    @Override
    public synchronized void execute(Runnable task) {
        // synchronized so that two first tasks cannot each create a pool.
        if (service == null) {
            // threads must be at least 1, or newFixedThreadPool throws.
            service = Executors.newFixedThreadPool(threads);
        }
        service.execute(task);
    }
}
