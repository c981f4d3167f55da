package rock.paper.scissors

/** Rethrows the failure a resumed call handed back; any other result passes. */
fun throwOnFailure(result: Any?) {
    // Same as CoroutineRuntime.throwOnFailure, for Kotlin callers of a top-level function.
    CoroutineRuntime.throwOnFailure(result)
}
