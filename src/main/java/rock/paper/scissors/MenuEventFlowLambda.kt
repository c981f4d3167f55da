package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The block of `flow { delegate.collect(MenuConfigLambda(this, 3)) }`: each item event of the
 * menu goes through MenuConfigLambda's action step, and what that step emits goes on to the
 * block's collector.
 */
class MenuEventFlowLambda(val delegate: Flow<Any?>, completion: Continuation<Any?>?) : SuspendLambda(2, completion),
  SuspendFunction<Any?> {
  /**
   * p2 must be a Continuation; p1 becomes the collector.
   */
  override operator fun invoke(p1: Any?, p2: Any?) =
      (create(p1, p2 as Continuation<*>) as MenuEventFlowLambda).invokeSuspend(Unit)

  /**
   * Each invoke builds a fresh lambda, so no label or result is shared between runs.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>?) =
      MenuEventFlowLambda(delegate, completion as Continuation<Any?>?).also { it.result = value }

  var label = 0
  var result: Any? = null

  /**
   * Label 0 starts the collection and label 1 is the resume after it suspended; any other label
   * means resume came before invoke.
   */
  override fun invokeSuspend(`$result`: Any?): Any? {
    val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        // result holds the FlowCollector that create stored.
        @Suppress("UNCHECKED_CAST")
        val collector = MenuConfigLambda(result as FlowCollector<Any?>, 3)
        // The label is set before the call so a suspended collect resumes into the finished
        // branch.
        label = 1
        if (suspend { delegate.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
          return coroutine_suspended
        }
      }
      1 -> {
        // A failure of the collection goes on to the caller.
        CoroutineRuntime.throwOnFailure(`$result`)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Reached both when collect finished at once and after a successful resume.
    return Unit
  }
}
