/*
 * Pairs a Throwable with a handled flag stored as a volatile int (1 or 0), which lets the static
 * AtomicIntegerFieldUpdater change it atomically; isHandled treats any non-zero value as handled.
 */
package rock.paper.scissors;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledException {

    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled");

    public final Throwable exception;
    private volatile int _handled;

    public HandledException(Throwable throwable, boolean handled) {
        this.exception = throwable;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return _handled != 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
