package rock.paper.scissors;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * A step computed on an executor; current holds its callbacks from launch until release.
 */
public abstract class LoadStep implements ReleasableItem {

    public DispatchPair current;
    public final Object lock = new Object();

    public DispatchPair getDefaultDispatcher() {
        return null;
    }

    /**
     * A later launch replaces current, so only the newest callbacks are kept.
     */
    public final DeferredRunnable launch(ResultCallback resultCallback, ErrorListener errorListener) {
        DispatchPair callbacks = new DispatchPair(resultCallback, errorListener);
        // current is set under the lock before the task is queued, so isCompleted() is false from
        // the start until release() runs.
        synchronized (lock) {
            current = callbacks;
        }
        DispatchPair dispatcher = getDefaultDispatcher();
        // A subclass returning null here falls back to DefaultExecutors.DEFAULT.
        if (dispatcher == null) {
            dispatcher = DefaultExecutors.DEFAULT;
        }
        // Only the dispatcher's handler goes on; its items must be an ExecutorService or the cast
        // fails.
        DispatchPair handlerHolder = new DispatchPair((Handler) dispatcher.handler);
        DeferredRunnable runnable = new DeferredRunnable(handlerHolder, this);
        ((ExecutorService) dispatcher.items).execute(runnable);
        return runnable;
    }

    public final boolean isCompleted() {
        synchronized (lock) {
            // Completion means only that current was cleared.
            return current == null;
        }
    }

    public final GuardedStep asResult(ErrorListener errorListener) {
        return new GuardedStep(this, 1, errorListener);
    }

    public final GuardedStep asException(LoadStep fallback) {
        return new GuardedStep(this, 2, new FallbackErrorMapper(fallback));
    }

    /**
     * Subclasses that override must call super, or isCompleted stays false.
     */
    @Override
    public void release() {
        synchronized (lock) {
            current = null;
        }
    }

    public abstract LoadResult compute() throws Throwable;
}
