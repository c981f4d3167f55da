package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendingInvoker<T, R>(
    val self: JobHolder,
    val last: CoroutineScope,
    val function: suspend (FlowCollector<R>, T) -> Unit,
    val callback: FlowCollector<R>
) : FlowCollector<T> {
    /**
     * Only the latest value's work stays active: each emit replaces the stored job.
     */
    override suspend fun emit(value: T) {
        // Cancel the work started for the previous value and wait until it has finished
        val previous = self.job as Job?
        if (previous != null) {
            previous.cancel(PreviousJobCancelledException())
            // Joining before launching keeps two invocations from ever running concurrently.
            previous.join()
        }
        // UNDISPATCHED runs function immediately in this caller until its first suspension.
        self.job = last.launch(start = CoroutineStart.UNDISPATCHED) {
            function(callback, value)
        }
    }

    /**
     * [emit] in the continuation-passing form. A fresh call starts emit with a ResumeContinuation
     * frame; the frame, resumed once that emit has finished, comes back here and hands on its
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(value: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is ResumeContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            CoroutineRuntime.throwOnFailure(continuation.result)
            return Unit
        }
        val frame = ResumeContinuation(this, continuation)
        frame.savedInvoker = this
        frame.savedValue = value
        frame.label = 1
        return (suspend { emit(value as T) }).startCoroutineUninterceptedOrReturn(frame)
    }
}
