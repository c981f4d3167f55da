package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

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
}
