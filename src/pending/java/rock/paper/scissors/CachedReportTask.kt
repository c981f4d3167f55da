package rock.paper.scissors

@Suppress("UNCHECKED_CAST")
internal class CachedReportTask(
    @JvmField val contextOwner: ServiceProvider,
    @JvmField val requestBody: HostContext,
    @JvmField val filter: Repository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume state: 0 before collecting starts, 1 after
    @JvmField
    var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as CachedReportTask).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // All three captured fields are passed on, so each invocation collects with the same
        // owner, body and filter but has its own state.
        return CachedReportTask(contextOwner, requestBody, filter, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The cast throws if contextHolder is not a ContextHolder, before any flow is
                // built.
                val owner = contextOwner.contextHolder as ContextHolder
                val action = ReportFlowAction(1, null)
                val flow = ActionFlow(owner, action)
                val collector = ReportCollector(requestBody, 0, filter)
                label = 1
                // The label is advanced before collecting, so a resume after suspension skips
                // straight to the failure check instead of collecting again.
                if (flow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
