package rock.paper.scissors

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** The collector a start action emits through, in [context]; once released it takes no more values. */
class GuardedCollector(
    @JvmField val collector: ValueCollector,
    @JvmField val context: CoroutineContext
) : FlowCollector<Any?> {
    /**
     * Volatile, so a release on one thread is seen by an emit on another.
     */
    @Volatile
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was released: the start action has finished" }
        // The !! throws NullPointerException if the collector is null.
        collector!!.emit(value)
    }

    fun release() {
        released = true
    }
}
