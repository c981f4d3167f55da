package rock.paper.scissors;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin runtime helpers the hand-written Java code calls: null checks and equality, and the
 * start of a coroutine body, handed around as a Notifier.
 */
public final class KotlinRuntime {
    /**
     * Static helpers only; no instances.
     */
    private KotlinRuntime() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The body's coroutine, not yet started: it runs block on receiver and then resumes completion. */
    public static Notifier createContinuation(Object receiver, Continuation completion, Function2 block) {
        // Nothing runs yet; the body starts only when the returned Notifier is resumed.
        return new ContinuationNotifier(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
    }

    /** The coroutine as its context's dispatcher runs it. */
    public static Notifier intercepted(Notifier notifier) {
        // The argument must be a ContinuationNotifier, or the cast throws ClassCastException.
        return new ContinuationNotifier(IntrinsicsKt.intercepted(((ContinuationNotifier) notifier).continuation));
    }

    /** Resumes the coroutine with value; onCancellation is not used by a coroutine that is not cancellable. */
    public static void resumeCancellableWith(Notifier notifier, Object value, Function1 onCancellation) {
        notifier.notifyChanged(value);
    }

    /** The form in which a failure is handed to resumeWith. */
    public static Object createFailure(Throwable exception) {
        // Wraps the exception so resumeWith ends the coroutine with it instead of a value.
        return ResultKt.createFailure(exception);
    }

    /** A kotlin continuation as a Notifier: notifyChanged resumes it. */
    public static final class ContinuationNotifier implements Notifier<Object> {
        public final Continuation<Object> continuation;

        public ContinuationNotifier(Continuation continuation) {
            this.continuation = continuation;
        }

        @Override
        public void notifyChanged(Object result) {
            // result is either a plain value or what createFailure made from an exception.
            this.continuation.resumeWith(result);
        }

        @Override
        public CoroutineContext getContext() {
            return this.continuation.getContext();
        }
    }
}
