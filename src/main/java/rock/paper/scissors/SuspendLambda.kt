package rock.paper.scissors

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The base of the plug-in's hand-written coroutine blocks. A block is a state machine: create
 * makes a fresh one for a call, invokeSuspend runs it from its label until it finishes or
 * suspends, and a suspended block goes on when the call it waits on resumes it through
 * resumeWith, on its context's dispatcher. Its result, or its failure, is then handed to the
 * completion it was created with. A block that also implements kotlin's Function2 runs as is on
 * kotlinx.coroutines' launch.
 */
abstract class SuspendLambda(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?
) : Continuation<Any?> {

    /** Runs the block on from its label; result is the value or the failure it was resumed with. */
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // Blocks that are only ever resumed need not override create; starting one afresh fails
        // here.
        throw UnsupportedOperationException("create(value, completion) is not written for $javaClass")
    }

    /**
     * With no completion, the block runs with an empty context and no dispatcher.
     */
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // A failure is wrapped by CoroutineRuntime.failure, so invokeSuspend gets one raw value
        // for either outcome.
        val raw = result.exceptionOrNull()?.let { CoroutineRuntime.failure(it) } ?: result.getOrNull()
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        // Without a dispatcher, or when it needs no dispatch, the block resumes on the calling
        // thread.
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resume(raw) })
        } else {
            resume(raw)
        }
    }

    private fun resume(raw: Any?) {
        val outcome = try {
            // A suspended block returns without completing; it finishes on a later resumeWith.
            invokeSuspend(raw).also { if (it === CoroutineSingletons.COROUTINE_SUSPENDED) return }
        } catch (failure: Throwable) {
            completion?.resumeWith(Result.failure(failure))
            return
        }
        completion?.resumeWith(Result.success(outcome))
    }
}
