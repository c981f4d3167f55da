package rock.paper.scissors;

import android.os.Handler;

import java.util.Iterator;

/**
 * Runs the owner's result step off the handler, then posts the outcome (type 6 for a value, 5 for
 * a throwable) back onto the handler.
 */
public final class DeferredRunnable implements Runnable, ReleasableItem {
    public final ErrorResult owner;
    public final HandlerQueue queue;

    public DeferredRunnable(HandlerQueue handlerQueue, ErrorResult errorResult) {
        this.owner = errorResult;
        this.queue = handlerQueue;
    }

    @Override
    public final void cancel() {
        // Releases the owner first, then removes every posted task so none fires after
        // cancellation.
        this.owner.release();
        HandlerQueue handlerQueue = this.queue;
        Iterator iterator = handlerQueue.items.iterator();
        while (iterator.hasNext()) {
            ((Handler) handlerQueue.handler).removeCallbacks((Runnable) iterator.next());
        }
    }

    @Override
    public final void run() {
        HandlerQueue handlerQueue = this.queue;
        ErrorResult errorResult = this.owner;
        if (errorResult.isCancelled()) {
            return;
        }
        try {
            Object obj = errorResult.getResult().value;
            // Checked again because cancellation may happen while getResult() runs; a late result
            // is dropped.
            if (!errorResult.isCancelled()) {
                DeferredTask deferredTask = new DeferredTask(errorResult, 6, obj);
                // Tracked in items so cancel() can remove it if it has not run yet.
                handlerQueue.items.add(deferredTask);
                ((Handler) handlerQueue.handler).post(deferredTask);
            }
        } catch (Throwable th) {
            if (errorResult.isCancelled()) {
                return;
            }
            DeferredTask deferredTask2 = new DeferredTask(errorResult, 5, th);
            handlerQueue.items.add(deferredTask2);
            ((Handler) handlerQueue.handler).post(deferredTask2);
        }
    }
}
