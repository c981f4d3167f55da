/*
 * Runs a coroutine body that does no work: invoking it with a scope and continuation builds a
 * fresh task, checks the incoming result for failure and returns Unit right away. The label field
 * lets a later resume tell the first run apart from a continuation.
 */
package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rock.paper.scissors.CoroutineRuntime.throwOnFailure

@Suppress("UNCHECKED_CAST")
internal class PlainSuspendTask(completion: Continuation<Any?>?)
    : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume state: 0 before the body has run, 1 after
    @JvmField
    var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // A new instance per call keeps label at 0 for each run; the scope argument is not used.
        return PlainSuspendTask(continuation as Continuation<Any?>).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        return PlainSuspendTask(continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                label = 1
                val outcome: Any = Unit
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
