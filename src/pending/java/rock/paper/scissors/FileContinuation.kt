package rock.paper.scissors

import java.io.File

class FileContinuation(completion: Notifier?) : SuspendLambda(2, completion) {
  override operator fun invoke(p1: CacheKeyProvider?, p2: Notifier) =
      (create(p1, p2) as FileContinuation).invokeSuspend(Unit)

  override fun create(value: Any?, completion: Notifier) =
      FileContinuation(completion)

  var label = 0

  /**
   * The background call's value is the result: returned directly if it completes at once, or
   * delivered back as the resume value.
   */
  override fun invokeSuspend(`$result`: Any?): Any? {
    val coroutine_suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
    var outcome = `$result`
    when (label) {
      0 -> {
        // This value is read before the switch to the background context but is not passed on to
        // it.
        val modDataDir: File = ConfigFileHolder.modDataDir
        label = 1
        outcome = CoroutineSupport.withContext(ContextProvider.background, NullCallback(null), this)
        if (outcome === coroutine_suspended) {
          return coroutine_suspended
        }
      }
      1 -> {
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return outcome
  }
}
