/*
 * Runs a deferred call that passes a position and an argument to a receiver. Mode 0 casts the
 * receiver to ItemsConsumer and feeds its items field; any other mode casts it to ObjectConsumer
 * and calls accept directly.
 */
package rock.paper.scissors;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object argument;
    public final Object receiver;
    public final int position;

    public DispatchRunnable(Object receiver, int position, Serializable argument, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.position = position;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // A receiver of the wrong type for the mode fails with ClassCastException when run.
        switch (this.mode) {
            case 0:
                ((ItemsConsumer) this.receiver).items.accept(this.position, this.argument);
                return;
            default:
                ((ObjectConsumer) this.receiver).accept(this.position, this.argument);
                return;
        }
    }
}
