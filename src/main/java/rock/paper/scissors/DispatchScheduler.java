package rock.paper.scissors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The background threads that blocking coroutine work runs on; threads are made as work needs them. */
public final class DispatchScheduler {
    private final AtomicInteger count = new AtomicInteger();
    /**
     * A cached pool reuses idle threads and makes new ones without limit; threads left idle for a
     * minute end.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        // count numbers threads from 1 in the order they are made, only for their names.
        Thread thread = new Thread(runnable, "DispatchScheduler-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Runs the block on one of the threads. They share one queue, so the mark and the
     * tail-dispatch hint do not change where or when it runs.
     */
    public void schedule(Runnable block, SessionKeyFactory mark, boolean tailDispatch) {
        executor.execute(block);
    }
}
