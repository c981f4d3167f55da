/*
 * Sends one activity log from a two-argument suspend lambda run as a label-driven state machine:
 * invoke makes a fresh copy through create and runs its invokeSuspend, which builds an
 * ActivityJsonLog from activityName and json and passes it to SlsLog.sendLogSuspend.
 */
package rock.paper.scissors

import com.solvoza.mod.core.statistics.SlsLog
import rock.paper.scissors.CoroutineRuntime.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ActivityJsonLogLambda(val activityName: String, val json: String, completion: Continuation<Any?>?) :
  SuspendLambda(2, completion), SuspendFunction<Unit> {
  override fun invoke(p1: Any?, p2: Any?): Any = create(p1, p2 as Continuation<*>?).invokeSuspend(Unit)

  override fun create(p1: Any?, completion: Continuation<*>?) = ActivityJsonLogLambda(activityName, json, completion as Continuation<Any?>?)


  var label = 0
  override fun invokeSuspend(`$result`: Any?): Any {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        throwOnFailure(`$result`)

        val log = ActivityJsonLog(activityName, json)
        // Set before starting the send, so a resume after suspension lands in branch 1, which only
        // rethrows a failure.
        label = 1
        if (suspend { SlsLog.sendLogSuspend(log) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
          return suspended
        }
      }

      1 -> throwOnFailure(`$result`)

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    return Unit
  }

}
