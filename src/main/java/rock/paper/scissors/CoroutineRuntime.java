package rock.paper.scissors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** Runtime helpers for the hand-written coroutine blocks written in Kotlin. */
public final class CoroutineRuntime {

    /** Rethrows the failure that a resumed call handed back; any other result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The form in which a failure is handed to invokeSuspend. */
    public static Object failure(Throwable exception) {
        // The returned object is meant to be passed to invokeSuspend as its result, where
        // throwOnFailure rethrows the exception.
        return ResultKt.createFailure(exception);
    }

    /**
     * Emits every value that arrives on the channel to the collector, until the channel closes;
     * consume cancels the channel when the collection ends early. Returns the suspended marker or
     * Unit.
     */
    public static Object emitAll(FlowCollector<Object> collector, ReceiveChannel<Object> channel, boolean consume,
            Continuation<? super Unit> continuation) {
        // receiveAsFlow leaves the channel open when collection stops early, so another collector
        // can keep receiving from it.
        return consume ? FlowKt.emitAll(collector, channel, continuation)
                : FlowKt.emitAll(collector, FlowKt.receiveAsFlow(channel), continuation);
    }
}
