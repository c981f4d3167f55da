package rock.paper.scissors

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Publishes each value it collects as the state's value. */
class StateUpdateAction(@JvmField val state: MutableStateFlow<Any?>) : FlowCollector<Any?> {
    /**
     * Each value overwrites the last, and a StateFlow drops a value equal to its current one.
     */
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
