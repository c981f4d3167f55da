package rock.paper.scissors;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

public abstract class ErrorResult implements ReleasableItem {

    public BackgroundExecutor current;
    public final Object lock = new Object();

    public BackgroundExecutor getDefaultDispatcher() {
        return null;
    }

    public final DeferredRunnable launch(Observer oObserver, Dispatcher oDispatcher) {
        BackgroundExecutor executor = new BackgroundExecutor(oObserver, oDispatcher);
        // current is set under the lock before the task is queued, so isCompleted() is false from
        // the start until clear() runs.
        synchronized (lock) {
            current = executor;
        }
        BackgroundExecutor d = getDefaultDispatcher();
        // A subclass returning null here falls back to DefaultExecutors.DEFAULT.
        if (d == null) {
            d = DefaultExecutors.DEFAULT;
        }
        BackgroundExecutor handlerHolder = new BackgroundExecutor((Handler) d.handler);
        DeferredRunnable runnable = new DeferredRunnable(handlerHolder, this);
        ((ExecutorService) d.items).execute(runnable);
        return runnable;
    }

    public final boolean isCompleted() {
        synchronized (lock) {
            // Completion means only that current was cleared.
            return current == null;
        }
    }

    public final ResultTask asResult(ErrorListener errorListener) {
        return new ResultTask(this, 1, errorListener);
    }

    public final ResultTask asException(ErrorResult errorResult) {
        return new ResultTask(this, 2, new ErrorWrapper(errorResult));
    }

    @Override
    public void clear() {
        synchronized (lock) {
            current = null;
        }
    }

    public abstract LoadResult compute() throws Throwable;
}
