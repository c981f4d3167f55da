/*
 * Calls block with the receiver scope to get a channel, then forwards everything from it into
 * scope through CoroutineRuntime.emitAll. create copies scope and block into a new instance and
 * stores the receiver. invoke goes through create, so each call gets its own state machine. Label
 * 0 starts forwarding. After a resume, label 1 only rethrows a failure.
 */
package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import rock.paper.scissors.AnyFunction2 as Function2
import rock.paper.scissors.StarContinuation as Continuation

class ScopedBlockLambda(
    completion: Continuation?,
    @JvmField val scope: FlowSink,
    @JvmField val block: ScopedBlock
) : SuspendLambda(2, completion as AnyContinuation?), Function2 {

    @JvmField
    var receiver: Any? = null

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as CoroutineScope?, p2 as Continuation?) as ScopedBlockLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val lambda = ScopedBlockLambda(completion, scope, block)
        lambda.receiver = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                CoroutineRuntime.throwOnFailure(result)
                val receiverScope = this.receiver as CoroutineScope?
                val channel = block.invoke(receiverScope)
                // Advanced before forwarding so a resume skips straight to the failure check.
                this.label = 1
                // forwards everything produced by the block into the collector
                if (CoroutineRuntime.emitAll(scope, channel, true, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> {
                CoroutineRuntime.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
