package rock.paper.scissors

import kotlinx.coroutines.flow.FlowCollector

/** Collects one step of a combination: each value goes to the callback with the step's index. */
class StepCollector(
    @JvmField val callback: CompletionCallback,
    @JvmField val index: Int
) : FlowCollector<Any?> {
    /**
     * The index lets the callback tell this step's values from the other steps'.
     */
    override suspend fun emit(value: Any?) {
        callback.send(index, value)
    }
}
