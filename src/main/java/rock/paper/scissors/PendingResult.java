/*
 * Declares cancelling with an exception, reading the value, and awaiting through a Notifier.
 */
package rock.paper.scissors;

import java.util.concurrent.CancellationException;

public interface PendingResult {
    void cancel(CancellationException cancellationException);

    Object getValue();

    Object await(Notifier notifier);
}
