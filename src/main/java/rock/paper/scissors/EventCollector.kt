package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Hands each event of [hub] to [target], counting them in the collection's [state]. */
class EventCollector(
    @JvmField val state: CollectState,
    @JvmField val scope: CoroutineScope,
    @JvmField val hub: EventHub,
    @JvmField val target: EventTarget
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Counted and stored before the target runs, so the target sees this event in state.
        state.count++
        state.last = value
        target.onEvent(hub, value, state)
    }
}
