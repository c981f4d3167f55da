/*
 * Runs a LoadStep's computation and hands the outcome to a Handler as a posted DeliveryTask. Each
 * posted task is also added to the DispatchPair's list, which is how release finds it and cancels
 * it. The run method skips a step that is already completed, both before computing and after, so a
 * completed step gets no delivery.
 */
package rock.paper.scissors;

import android.os.Handler;

import java.util.Iterator;

public final class DeferredRunnable implements Runnable, ReleasableItem {
    public final LoadStep owner;
    public final DispatchPair queue;

    public DeferredRunnable(DispatchPair dispatchPair, LoadStep step) {
        this.owner = step;
        this.queue = dispatchPair;
    }

    @Override
    public final void release() {
        // The owner is released first, then every task recorded in the list is removed from the
        // handler's queue, so pending deliveries never run.
        this.owner.release();
        DispatchPair dispatchPair = this.queue;
        Iterator iterator = ((java.util.List) dispatchPair.items).iterator();
        while (iterator.hasNext()) {
            ((Handler) dispatchPair.handler).removeCallbacks((Runnable) iterator.next());
        }
    }

    @Override
    public final void run() {
        DispatchPair dispatchPair = this.queue;
        LoadStep step = this.owner;
        if (step.isCompleted()) {
            return;
        }
        try {
            Object value = step.compute().value;
            // The step can complete while compute is running, so the check is repeated before
            // posting; a late result is dropped.
            if (!step.isCompleted()) {
                DeliveryTask task = new DeliveryTask(step, 6, value);
                ((java.util.List) dispatchPair.items).add(task);
                ((Handler) dispatchPair.handler).post(task);
            }
        } catch (Throwable th) {
            if (step.isCompleted()) {
                return;
            }
            // Failures use code 5 and carry the Throwable, where success uses code 6 and carries
            // the computed value.
            DeliveryTask failureTask = new DeliveryTask(step, 5, th);
            ((java.util.List) dispatchPair.items).add(failureTask);
            ((Handler) dispatchPair.handler).post(failureTask);
        }
    }
}
