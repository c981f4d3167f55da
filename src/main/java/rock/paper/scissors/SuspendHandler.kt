package rock.paper.scissors

/** Takes values one at a time, suspending while it handles each. */
fun interface SuspendHandler {
    /**
     * Suspends, so it must be called from a coroutine, one value per call.
     */
    suspend operator fun invoke(value: Any?)
}
