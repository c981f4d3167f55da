package rock.paper.scissors

import kotlin.coroutines.Continuation

/**
 * The suspended state of SuspendCallWrapper.proceed: its label and what it keeps across a
 * suspension. Resumed, it marks its label and runs proceed on from there.
 */
class SuspendCallWrapperFrame(
    @JvmField val wrapper: SuspendCallWrapper,
    completion: Continuation<Unit>
) : SuspendLambda(0, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var owner: SuspendCallWrapper? = null

    @JvmField
    var collector: ValueCollector = null

    @JvmField
    var guarded: GuardedCollector? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this frame as resumed; proceed is re-entered with null and this
        // frame, whose result holds the value.
        label = label or Int.MIN_VALUE
        return wrapper.proceed(null, this)
    }
}
