package rock.paper.scissors;

import android.os.Handler;

import java.util.Iterator;

/**
 * Runs the owner's result step off the handler, then posts the outcome (type 6 for a value, 5 for
 * a throwable) back onto the handler.
 */
public final class DeferredRunnable implements Runnable, ReleasableItem {
    public final LoadStep owner;
    public final DispatchPair queue;

    public DeferredRunnable(DispatchPair handlerQueue, LoadStep errorResult) {
        this.owner = errorResult;
        this.queue = handlerQueue;
    }

    @Override
    public final void release() {
        // Releases the owner first, then removes every posted task so none fires after
        // cancellation.
        this.owner.release();
        DispatchPair handlerQueue = this.queue;
        Iterator iterator = ((java.util.List) handlerQueue.items).iterator();
        while (iterator.hasNext()) {
            ((Handler) handlerQueue.handler).removeCallbacks((Runnable) iterator.next());
        }
    }

    @Override
    public final void run() {
        DispatchPair handlerQueue = this.queue;
        LoadStep errorResult = this.owner;
        if (errorResult.isCompleted()) {
            return;
        }
        try {
            Object value = errorResult.compute().value;
            // Checked again because cancellation may happen while getResult() runs; a late result
            // is dropped.
            if (!errorResult.isCompleted()) {
                DeliveryTask task = new DeliveryTask(errorResult, 6, value);
                // Tracked in items so cancel() can remove it if it has not run yet.
                ((java.util.List) handlerQueue.items).add(task);
                ((Handler) handlerQueue.handler).post(task);
            }
        } catch (Throwable th) {
            if (errorResult.isCompleted()) {
                return;
            }
            DeliveryTask failureTask = new DeliveryTask(errorResult, 5, th);
            ((java.util.List) handlerQueue.items).add(failureTask);
            ((Handler) handlerQueue.handler).post(failureTask);
        }
    }
}
