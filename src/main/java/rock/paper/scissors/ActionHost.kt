package rock.paper.scissors

/** Something a coroutine can wait on until it has performed the action under a key. */
interface ActionHost {
    /**
     * key may be null, as its type allows.
     */
    suspend fun waitForAction(key: Any?)
}
