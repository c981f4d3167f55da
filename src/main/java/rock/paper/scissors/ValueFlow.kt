package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of values. It is collected either as a suspend call ([collect], [onStartNamespace]) or in
 * the continuation-passing form ([proceed]); an implementation writes one of collect and proceed,
 * and each default runs the other.
 */
interface ValueFlow : Flow<Any?> {
    /**
     * Hands off to proceed; an implementation overriding neither recurses without end.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> proceed(collector, continuation) }
    }

    /** [collect] with the caller's continuation; returns the suspended marker or the result. */
    fun proceed(collector: ValueCollector, continuation: Continuation<Unit>): Any? {
        // Throws on a null collector before any collecting starts.
        val target = collector!!
        // Returns the suspended marker if collect suspends, otherwise its result at once.
        return (suspend { collect(target) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun onStartNamespace(collector: FlowCollector<Any?>) {
        collect(collector)
    }
}
