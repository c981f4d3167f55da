package rock.paper.scissors

import android.content.Context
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

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>?
        return ContextBlockLambda(completion).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // The scope value is ignored, since this lambda reads nothing from its receiver.
        return ContextBlockLambda(completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                CoroutineRuntime.throwOnFailure(result)
                val context: Context = AppContextHolder.baseContext
                val uiConfig = AppContextHolder.getModUiConfig().configState as Flow<Any?>
                val uiBinding = uiConfig.filterNotNull()
                val resource = uiBinding.take(1)
                val uiResponse = AppContextHolder.getPluginUILauncher().lifecycleDispatcher as Flow<Any?>
                val stringIdentity = PluginSpec(0, null)

                // Set before the suspending call so that a resume goes to state 1 instead of
                // building the flows again.
                label = 1
                // The two sources are handed to the combine lambda in this order.
                val flows = combine(resource, uiResponse) { config, host -> Emitter(0, null).invoke(config, host, null) }
                if (suspend { flows.collect(stringIdentity) }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> {
                // Reached only on resume, where any failure delivered by the suspended call is
                // rethrown.
                CoroutineRuntime.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
