package rock.paper.scissors

class ForwardSuspendLambda(
  val owner: InstructionDialog,
  completion: Notifier<Unit>
) : SuspendLambda(2, completion), SuspendFunction<Unit> {

  override fun invoke(p1: Any?, p2: Any?): Any {
    // The new instance runs and its result is dropped, so callers always get the suspended marker.
    create(p1, p2 as Notifier<Unit>).invokeSuspend(Unit)
    return SuspendMarker.COROUTINE_SUSPENDED
  }

  override fun create(p1: Any?, completion: Notifier<Unit>) = ForwardSuspendLambda(owner, completion)

  var label = 0
  override fun invokeSuspend(`$result`: Any?): Any {
    val suspended = SuspendMarker.COROUTINE_SUSPENDED

    when (label) {
      0 -> {

        throwOnFailure(`$result`)

        val tabState = owner.tabs.tabState
        // Argument 0 selects the tab-state branch of TabVisibilityFunction, where the other lambda
        // passes 1.
        val collector = TabVisibilityFunction(owner, 0)
        label = 1
        if (tabState.proceed(collector, this) === suspended) {
          return suspended
        }
      }

      1 -> {

        throwOnFailure(`$result`)

      }

      else -> error("call to 'resume' before 'invoke' with coroutine")
    }

    // The collected flow never completes normally
    throw NothingValueException()
  }
}
