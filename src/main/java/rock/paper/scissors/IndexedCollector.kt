package rock.paper.scissors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [collector] until [count] have gone through, then stops the collection with
 * a FlowAbortedException owned by that collector.
 */
class IndexedCollector(
    @JvmField val consumed: IntCounter,
    @JvmField val count: Int,
    @JvmField val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Counted before the value is emitted: with count 3, the third value still goes through
        // and then the throw stops collection.
        consumed.value++
        collector.emit(value)
        if (consumed.value >= count) {
            throw FlowAbortedException(collector)
        }
    }
}
