package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Collects the menu's filter state into the body-pair collector for as long as its job runs.
 */
public class InstructionFilterLambda(public val owner: InstructionDialog, completion: Continuation<Any?>?) :
  SuspendLambda(2, completion), SuspendFunction<Unit> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    // The result of running the instance is ignored, and the suspended marker is always returned.
    create(p1, p2 as Continuation<*>?).invokeSuspend(Unit)
    return CoroutineSingletons.COROUTINE_SUSPENDED
  }

  override fun create(p1: Any?, completion: Continuation<*>?) = InstructionFilterLambda(owner, completion as Continuation<Any?>?)

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Any?): Any {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

    // Label 0 starts collecting, label 1 is the resume after collect suspended, and any other
    // label means resume came before invoke.
    when (label) {
      0 -> {

        CoroutineRuntime.throwOnFailure(`$result`)

        val filterState = owner.menu.filterObservable
        // Argument 1 selects the filter-state branch, where the forward lambda passes 0 for search
        // state.
        val collector = InstructionDialogCollector(owner, 1)
        label = 1
        // The label is set to 1 before starting, so a resume after suspension enters the 1 branch.
        if (suspend { filterState.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
          return suspended
        }
      }

      1 -> {

        CoroutineRuntime.throwOnFailure(`$result`)

      }
      else ->
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // The collected flow never completes normally
    throw IllegalStateException("the collected flow completed")
  }
}
