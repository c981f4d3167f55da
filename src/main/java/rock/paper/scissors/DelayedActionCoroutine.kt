package rock.paper.scissors

/** Passes the shared delay key to the receiver's waitForAction. */
class DelayedActionCoroutine(private val receiver: Any?) {
    suspend fun run() {
        (receiver as ActionHost).waitForAction(SharedKeys.delayKey)
    }
}
