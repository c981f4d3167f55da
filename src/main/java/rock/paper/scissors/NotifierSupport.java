package rock.paper.scissors;

import kotlin.ResultKt;

/** Helpers for resuming continuations from Java. */
public final class NotifierSupport {
    private NotifierSupport() {
    }

    /** The failed result that a continuation is resumed with to throw the exception at its call. */
    public static Object toErrorCause(Exception exception) {
        // Wraps the exception in Result's failure value instead of throwing it here.
        return ResultKt.createFailure(exception);
    }
}
