package rock.paper.scissors;

import kotlin.ResultKt;

/** Runtime helpers for the hand-written coroutine blocks written in Kotlin. */
public final class CoroutineRuntime {

    /** Rethrows the failure that a resumed call handed back; any other result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The form in which a failure is handed to invokeSuspend. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
