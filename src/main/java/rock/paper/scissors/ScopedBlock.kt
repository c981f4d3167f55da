package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Starts producing a flow's values in the given scope and hands back the channel they arrive on. */
fun interface ScopedBlock {
    operator fun invoke(scope: CoroutineScope?): ReceiveChannel<Any?>
}
