package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [EventHub.events], handing a fresh [CollectState], this scope,
 * [hub] and [target] to the collector.
 */
suspend fun CoroutineScope.invokeScoped(hub: EventHub, target: EventTarget) {
    val state = CollectState()
    // The collector shares one state across all collected events.
    hub.events.collect(EventCollector(state, this, hub, target))
}
