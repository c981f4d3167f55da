package rock.paper.scissors

/** How values are told apart: the key of each value, and when two keys count as the same. */
class DistinctFilter(
    @JvmField val keySelector: (Any?) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean
)
