package rock.paper.scissors;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Notifier {
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();

    /**
     * Drops every value passed in; it keeps no state, so the one INSTANCE serves every caller.
     */
    @Override
    public final void notifyChanged(Object it) {
    }

    @Override
    public final CoroutineContext getContext() {
        // Reports an empty context, so callers get no context elements.
        return EmptyCoroutineContext.INSTANCE;
    }
}
