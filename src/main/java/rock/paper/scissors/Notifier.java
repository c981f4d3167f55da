package rock.paper.scissors;

import kotlin.coroutines.CoroutineContext;

public interface Notifier<T> {
    /**
     * Receives the changed value; its type is not tied to T.
     */
    void notifyChanged(Object obj);

    CoroutineContext getContext();
}
