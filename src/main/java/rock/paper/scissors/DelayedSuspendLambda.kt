package rock.paper.scissors

public class DelayedSuspendLambda(public val owner: InstructionDialog, completion: Notifier<Unit>) :
  SuspendLambda(2, completion), SuspendFunction<Unit> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    // The result of running the instance is ignored, and the suspended marker is always returned.
    create(p1, p2 as Notifier<Unit>).invokeSuspend(Unit)
    return SuspendMarker.COROUTINE_SUSPENDED
  }

  override fun create(p1: Any?, completion: Notifier<Unit>) = DelayedSuspendLambda(owner, completion)

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Any?): Any {
    val suspended = SuspendMarker.COROUTINE_SUSPENDED

    when (label) {
      0 -> {

        throwOnFailure(`$result`)

        val tabEvents = owner.tabs.tabEvents
        // Argument 1 selects the tab-events branch, where the forward lambda passes 0 for tab
        // state.
        val collector = TabVisibilityFunction(owner, 1)
        label = 1
        if (tabEvents.proceed(collector, this) === suspended) {
          return suspended
        }
      }

      1 -> {

        throwOnFailure(`$result`)

      }
      else ->
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // The collected flow never completes normally
    throw NothingValueException()
  }
}
