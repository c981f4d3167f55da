/*
 * Runs a start action before handing collection to a second flow. proceed wraps the incoming
 * collector in a GuardedCollector with the frame's context, invokes scope with it, releases the
 * guard, then calls completion.proceed with the original collector. A SuspendCallWrapperFrame
 * carries label, owner, collector and guarded across suspensions: label 0 starts, 1 resumes after
 * the start action, and 2 resumes after the completion flow.
 */
package rock.paper.scissors

import kotlin.coroutines.Continuation as Notifier
import rock.paper.scissors.CoroutineSingletons as SuspendMarker

class SuspendCallWrapper(scope: StartLambda, completion: SourceHolder) : ValueFlow {
    val scope: SuspendFunction<Unit> = scope
    val completion: ValueFlow = completion

    override fun proceed(collector: ValueCollector, continuation: Notifier<Unit>): Any? {
        val frame: SuspendCallWrapperFrame
        // A frame with the sign bit set in its label is being resumed and is reused
        if (continuation is SuspendCallWrapperFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // Subtracting clears only the flag, so a label of Int.MIN_VALUE + 1 becomes 1 and
            // selects the resume-after-start branch.
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = SuspendCallWrapperFrame(this, continuation)
        }
        val result = frame.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val guarded: GuardedCollector
        val target: ValueCollector
        val owner: SuspendCallWrapper
        when (frame.label) {
            0 -> {
                throwOnFailure(result)
                val context = frame.context!!
                guarded = GuardedCollector(collector, context)
                // Runs the start action first; the guarded collector is released however it ends
                val started = try {
                    // Saved before invoking, so a resume at label 1 can restore them from the
                    // frame.
                    frame.owner = this
                    frame.collector = collector
                    frame.guarded = guarded
                    frame.label = 1
                    scope.invoke(guarded, frame)
                } catch (e: Throwable) {
                    guarded.release()
                    throw e
                }
                if (started === suspended) {
                    return suspended
                }
                owner = this
                target = collector
            }
            1 -> {
                guarded = frame.guarded!!
                target = frame.collector!!
                owner = frame.owner!!
                try {
                    throwOnFailure(result)
                } catch (e: Throwable) {
                    guarded.release()
                    throw e
                }
            }
            2 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached once the start action finishes, with or without suspending; the guard is
        // released before completion runs.
        guarded.release()
        val completion = owner.completion
        // References are cleared and label is set to 2, so a resume after completion only rethrows
        // a failure and returns Unit.
        frame.owner = null
        frame.collector = null
        frame.guarded = null
        frame.label = 2
        if (completion.proceed(target, frame) === suspended) {
            return suspended
        }
        return Unit
    }
}
