/*
 * One handler class with two behaviours chosen by its constructor; owner, target and next hold a
 * different object in each mode and are cast back to the matching type in invoke.
 */
package rock.paper.scissors

import rock.paper.scissors.SuspendHandler as Notifier

// mode 0 forwards a value only when its key differs from the previous key;
// mode 1 hands each value to ApiClient together with the captured context
class SuspendStep : Notifier {

    val mode: Int
    val owner: Any?
    val target: Any?
    val next: Any?

    constructor(source: DistinctFilter, previous: ValueRef, downstream: Notifier) {
        mode = 0
        owner = source
        target = previous
        next = downstream
    }

    override suspend operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val source = owner as DistinctFilter
                val key = source.keySelector(value)
                val ref = target as ValueRef
                val previous = ref.value
                // Sentinels.NONE in the ref marks that no key has been seen yet, so the first
                // value always passes; for keys a, a, b, the first and third values are forwarded.
                if (previous === Sentinels.NONE || !source.areEquivalent(previous, key)) {
                    // The key, not the value, is stored for the next comparison.
                    ref.value = key
                    (next as Notifier).invoke(value)
                }
            }
            else -> {
                ApiClient.invokeStep(owner as SuspendStepContinuation, value, target, next as suspend (Any?) -> Unit)
            }
        }
    }

    constructor(downstream: Notifier, owner: SuspendStepContinuation) {
        mode = 1
        this.owner = owner
        target = ApiClient.createTarget(owner)
        val emitStep: suspend (Any?) -> Unit = { downstream.invoke(it) }
        next = emitStep
    }
}
