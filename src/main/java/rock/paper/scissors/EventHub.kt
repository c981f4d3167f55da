package rock.paper.scissors

import kotlinx.coroutines.flow.Flow

/** A source of events, as a flow. */
interface EventHub {
    /**
     * Values may be null; collectors take Any?.
     */
    val events: Flow<Any?>
}
