/*
 * Runs the step at its index with a collector tagged by that index; all runners share one counter
 * that must start at their number.
 */
package rock.paper.scissors

import java.util.concurrent.atomic.AtomicInteger

internal class StepSequenceRunner(
    private val steps: Array<ValueFlow>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val callback: CompletionCallback
) {
    suspend fun execute() {
        try {
            steps[index].onStartNamespace(StepCollector(callback, index))
        } finally {
            // The last step to finish reports completion
            val left = remaining.decrementAndGet()
            if (left == 0) {
                callback.onComplete(null)
            }
        }
    }
}
