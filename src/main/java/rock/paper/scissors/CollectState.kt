package rock.paper.scissors

/** What one collection of events has seen so far: how many, and the last one. */
class CollectState {
    @JvmField
    var count = 0

    @JvmField
    var last: Any? = null
}
