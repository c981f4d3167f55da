/*
 * Starts collecting owner.menu.enabledObservable with an InstructionDialogCollector from a
 * two-argument suspend lambda run as a label state machine. invoke creates a fresh copy bound to
 * the same InstructionDialog and runs it. If control ever gets past the collect, whether directly
 * or after a resume at label 1, invokeSuspend throws instead of returning a value.
 */
package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ForwardSuspendLambda(
  val owner: InstructionDialog,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), SuspendFunction<Unit> {

  override fun invoke(p1: Any?, p2: Any?): Any {
    create(p1, p2 as Continuation<*>?).invokeSuspend(Unit)
    // The result of invokeSuspend is dropped, and suspension is reported whether or not the
    // collection suspended.
    return CoroutineSingletons.COROUTINE_SUSPENDED
  }

  override fun create(p1: Any?, completion: Continuation<*>?) = ForwardSuspendLambda(owner, completion as Continuation<Any?>?)

  var label = 0
  override fun invokeSuspend(`$result`: Any?): Any {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

    when (label) {
      0 -> {

        CoroutineRuntime.throwOnFailure(`$result`)

        val searchState = owner.menu.enabledObservable
        // Argument 0 selects the search-state branch of InstructionDialogCollector, where the other lambda
        // passes 1.
        val collector = InstructionDialogCollector(owner, 0)
        label = 1
        if (suspend { searchState.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
          return suspended
        }
      }

      // Resuming here only rethrows a failure; otherwise control falls through to the exception
      // below.
      1 -> {

        CoroutineRuntime.throwOnFailure(`$result`)

      }

      else -> error("call to 'resume' before 'invoke' with coroutine")
    }

    // The collected flow never completes normally
    throw IllegalStateException("the collected flow completed")
  }
}
