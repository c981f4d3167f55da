package rock.paper.scissors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface Notifier<T> extends Continuation<T> {
    /**
     * Receives the changed value; its type is not tied to T.
     */
    void notifyChanged(Object obj);

    CoroutineContext getContext();

    /** Resuming the continuation hands the result to notifyChanged. */
    @Override
    default void resumeWith(Object result) {
        notifyChanged(result);
    }
}
