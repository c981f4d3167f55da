package rock.paper.scissors

class ResumingContinuation(val delegate: ContextHolder, completion: Notifier?) : SuspendLambda(2, completion) {
  override operator fun invoke(p1: Any?, p2: Notifier) =
      (create(p1, p2) as ResumingContinuation).invokeSuspend(Unit)

  override fun create(value: Any?, completion: Notifier) =
      ResumingContinuation(delegate, completion).also { it.result = value }

  var label = 0
  var result: Any? = null

  /**
   * Label 0 starts the collection and label 1 is the resume after it suspended; any other label
   * means resume came before invoke.
   */
  override fun invokeSuspend(`$result`: Any?): Any? {
    val coroutine_suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        val collector = MenuConfigLambda(result as Continuation, 3)
        // The label is set before the call so a suspended collect resumes into the finished
        // branch.
        label = 1
        if (delegate.collect(collector, this) === coroutine_suspended) {
          return coroutine_suspended
        }
      }
      1 -> {
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
