/*
 * Waits for the first non-null value from the mod UI config store and combines it with the
 * activity monitor's current-host flow. It collects every combined value into a
 * FloatingIconsCollector. invokeSuspend is a label-driven state machine. Label 0 builds the flows
 * and starts collection. If collection suspends, the method returns COROUTINE_SUSPENDED. A resume
 * with label 1 only rethrows a failure and then finishes.
 */
package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take

class ContextBlockLambda(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Ignores the scope argument and runs a new instance bound to the given completion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>?
        return ContextBlockLambda(completion).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ContextBlockLambda(completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                CoroutineRuntime.throwOnFailure(result)
                val configFlow = AppContextHolder.getModUiConfigStore().configState as Flow<Any?>
                val loadedConfig = configFlow.filterNotNull()
                // Takes only one config, so each later host emission is paired with that same
                // config.
                val firstConfig = loadedConfig.take(1)
                val hostFlow = AppContextHolder.getActivityMonitor().currentHostFlow as Flow<Any?>
                val collector = FloatingIconsCollector(0, null)

                // Set before collection starts so that a resume after suspension takes the label 1
                // branch.
                label = 1
                val combined = combine(firstConfig, hostFlow) { config, host -> FlowStepLambda(0, null).invoke(config, host, null) }
                if (suspend { combined.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineRuntime.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when collection finishes without suspending, or after a successful resume.
        return Unit
    }
}
