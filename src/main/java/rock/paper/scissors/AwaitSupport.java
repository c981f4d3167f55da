package rock.paper.scissors;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** Awaiting a deferred value in the continuation-passing form. */
public final class AwaitSupport {
    /**
     * Returns the deferred's value, or the suspended marker until it is ready; a value at hand is
     * also left in holder. Re-entered by a resumed SuspendContinuationImpl frame, it hands on the
     * value the frame was resumed with (rethrowing a failure) and leaves it in the frame's holder.
     * flag is kept by the frame; the wait does not depend on it.
     */
    public static Object suspendAwait(Deferred<?> deferred, ResultHolder holder, boolean flag, Continuation<Object> continuation) {
        if (continuation instanceof SuspendContinuationImpl
                && (((SuspendContinuationImpl) continuation).label & Integer.MIN_VALUE) != 0) {
            SuspendContinuationImpl frame = (SuspendContinuationImpl) continuation;
            frame.label -= Integer.MIN_VALUE;
            // A failed await is rethrown here rather than stored.
            CoroutineRuntime.throwOnFailure(frame.input);
            if (frame.result != null) {
                frame.result.value = frame.input;
            }
            return frame.input;
        }
        Object value = deferred.await(continuation);
        // Only a value already at hand is stored. On suspension, the value comes later through the
        // frame.
        if (value != CoroutineSingletons.COROUTINE_SUSPENDED && holder != null) {
            holder.value = value;
        }
        return value;
    }
}
