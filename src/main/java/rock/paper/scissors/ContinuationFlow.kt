package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A flow in the continuation-passing form: collect returns the suspended marker or its result. */
fun interface ContinuationFlow {
    /**
     * A return of COROUTINE_SUSPENDED means the outcome will arrive through continuation instead.
     */
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Unit>): Any?
}
