package rock.paper.scissors;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpCollector implements Notifier {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final void notifyChanged(Object it) {
    }

    @Override
    public final CoroutineContext getContext() {
        // Reports an empty context, so callers get no context elements.
        return EmptyCoroutineContext.INSTANCE;
    }
}
