package rock.paper.scissors

import rock.paper.scissors.AnyContinuation as Notifier
import rock.paper.scissors.AnyFlowCollector as Continuation
import rock.paper.scissors.CoroutineSingletons as CoroutineSingletons2

/**
 * A suspend lambda of two arguments that collects delegate into the collector it was given.
 */
class FlowCollectLambda(val delegate: ContinuationFlow, completion: Notifier?) : SuspendLambda(2, completion) {
  operator fun invoke(p1: Any?, p2: Notifier) =
      (create(p1, p2) as FlowCollectLambda).invokeSuspend(Unit)

  override fun create(value: Any?, completion: StarContinuation?) =
      FlowCollectLambda(delegate, completion as Notifier?).also { it.result = value }

  /**
   * 0 before the first run and 1 once collect has started; any other value is an error.
   */
  var label = 0
  var result: Any? = null

  /**
   * Passes the stored value straight on as the collector; a value of any other type fails the cast
   * before label advances.
   */
  override fun invokeSuspend(`$result`: Any?): Any? {
    val coroutine_suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
    // Label 0 starts the collection. Label 1 is the resume after collect suspended, where a
    // failure passed in is rethrown.
    when (label) {
      0 -> {
        label = 1
        if (delegate.collect(result as Continuation, this) === coroutine_suspended) {
          return coroutine_suspended
        }
      }
      1 -> {
        CoroutineRuntime.throwOnFailure(`$result`)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
