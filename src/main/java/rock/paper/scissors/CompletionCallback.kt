package rock.paper.scissors

/** Where combined steps send their values, and is told once all of them are done. */
interface CompletionCallback {
    /**
     * Suspends, so a slow receiver holds back the step that sent.
     */
    suspend fun send(index: Int, value: Any?)

    fun onComplete(cause: Throwable?)
}
