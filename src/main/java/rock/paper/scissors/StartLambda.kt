package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** The start action of a flow, run on its collector before the upstream values. */
class StartLambda(@JvmField val action: suspend FlowCollector<Any?>.() -> Unit) : SuspendFunction<Unit> {
    /** Runs the action on the collector p1 with the continuation p2. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        action.startCoroutineUninterceptedOrReturn(p1 as FlowCollector<Any?>, p2 as Continuation<Unit>)
}
