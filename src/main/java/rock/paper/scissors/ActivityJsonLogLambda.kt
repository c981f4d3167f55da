package rock.paper.scissors

import com.solvoza.mod.core.statistics.SlsLog

class ActivityJsonLogLambda(val activityName: String, val json: String, completion: Notifier<Unit>) :
  SuspendLambda(2, completion), SuspendFunction<Unit> {
  /**
   * Unlike the tab lambdas, this one returns the real result, so Unit comes back when sending
   * finishes without suspending.
   */
  override fun invoke(p1: Any?, p2: Any?): Any = create(p1, p2 as Notifier<Unit>).invokeSuspend(Unit)

  override fun create(p1: Any?, completion: Notifier<Unit>) = ActivityJsonLogLambda(activityName, json, completion)


  var label = 0
  override fun invokeSuspend(`$result`: Any?): Any {
    val suspended = SuspendMarker.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        throwOnFailure(`$result`)

        val log = ActivityJsonLog(activityName, json)
        label = 1
        // Label 1 is set before the call, so a suspended send resumes in state 1.
        if (SlsLog.instance.sendLogSuspend(log, this) === suspended) {
          return suspended
        }
      }

      1 -> throwOnFailure(`$result`)

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    return Unit
  }

}
