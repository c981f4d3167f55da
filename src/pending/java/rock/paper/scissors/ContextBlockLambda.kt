package rock.paper.scissors

import android.content.Context

class ContextBlockLambda(completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation?
        return ContextBlockLambda(completion).invokeSuspend(Unit.INSTANCE)
    }

    override fun create(value: Any?, completion: Continuation?): Continuation {
        // The scope value is ignored, since this lambda reads nothing from its receiver.
        return ContextBlockLambda(completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                CoroutineRuntime.throwOnFailure(result)
                val context: Context = AppContextHolder.baseContext
                val uiConfig = CoroutineRuntime.asFlow(AppContextHolder.getModUiConfig().app)
                val uiBinding = PluginUILauncher(uiConfig, 0)
                val resource = SuspendDelegate(uiBinding)
                val uiResponse = CoroutineRuntime.asFlow(AppContextHolder.getPluginActivityMonitor().state)
                val stringIdentity = PluginSpec(0, null)
                val session = DialogAction.StringPool

                // Set before the suspending call so that a resume goes to state 1 instead of
                // building the flows again.
                label = 1
                // The two sources are handed to the combine lambda in this order.
                val flows = arrayOf<FlowSource>(resource, uiResponse)
                if (ApiClient.withContext(
                        this, FlowCombineLambda(stringIdentity, null, 1), session, flows
                    ) === coroutine_suspended
                ) {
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
        return Unit.INSTANCE
    }
}
