package rock.paper.scissors

/** Handles the events collected from a hub. */
fun interface EventTarget {
    /**
     * The collection waits until this returns; state already counts this event.
     */
    suspend fun onEvent(hub: EventHub, event: Any?, state: CollectState)
}
