package rock.paper.scissors;

/**
 * Posted on the handler by DeferredRunnable: kind 6 hands the value to the step's ResultCallback,
 * kind 5 hands the throwable to its ErrorListener. A released step gets nothing.
 */
public final class DeliveryTask implements Runnable {
    public final LoadStep owner;
    public final int kind;
    public final Object value;

    public DeliveryTask(LoadStep owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        DispatchPair callbacks;
        // The lock covers only reading the callbacks; they are called outside it.
        synchronized (owner.lock) {
            callbacks = owner.current;
        }
        if (callbacks == null) {
            return;
        }
        owner.release();
        // Any kind but 6 goes to the error listener, and value must then be a Throwable or the
        // cast throws.
        if (kind == 6) {
            if (callbacks.items != null) {
                ((ResultCallback) callbacks.items).onResult(value);
            }
        } else if (callbacks.handler != null) {
            ((ErrorListener) callbacks.handler).onError((Throwable) value);
        }
    }
}
