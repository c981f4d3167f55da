package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShrinkTask(private val owner: FloatingIconDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        // The icon stays in its current state for 1.5 seconds before shrinking.
        delay(1500)
        owner.owner.setState(IconState.SHRINK)
    }
}
