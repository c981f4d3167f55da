package rock.paper.scissors;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that builds its body at construction and starts it only on run.
 */
public final class LazyCoroutine extends ContinuationBase {
    public final Notifier proxy;

    public LazyCoroutine(CoroutineContext context, CoroutineBody listener) {
        super(context, false);
        // this is both receiver and completion, so the body's end resumes this object.
        this.proxy = KotlinRuntime.createContinuation(this, this, listener);
    }

    @Override
    public final void run() {
        try {
            // Resumes the proxy built in the constructor with Unit, after passing it through
            // interception.
            KotlinRuntime.resumeCancellableWith(KotlinRuntime.intercepted(proxy), Unit.INSTANCE, null);
        } catch (Throwable e) {
            // completes with the failure before rethrowing it
            resumeWith(KotlinRuntime.createFailure(e));
            throw e;
        }
    }
}
