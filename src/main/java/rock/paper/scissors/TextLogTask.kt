/*
 * Sends a click log event built from the text on an item's right button, as a coroutine body
 * taking a CoroutineScope. invoke clones the task with its item through create and runs
 * invokeSuspend, which reads the text, starts the suspending send with the task itself as
 * continuation, and finishes with Unit either directly or when resumed.
 */
package rock.paper.scissors

import com.solvoza.mod.core.statistics.SlsLog
import rock.paper.scissors.CoroutineRuntime.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class TextLogTask(
    @JvmField val itemContainer: ItemView,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume state: 0 before the log is sent, 1 after
    @JvmField
    var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as TextLogTask).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        return TextLogTask(itemContainer, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val rightText = itemContainer.rightButton.textView.text.toString()
                val message = LogEventButtonFuncClick(rightText)
                // Set before starting the send, because the send may resume this task, which must
                // then take the label 1 branch.
                label = 1
                if (suspend { SlsLog.sendLogSuspend(message) }.startCoroutineUninterceptedOrReturn(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
