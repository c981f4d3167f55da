package rock.paper.scissors

/** A mutable count shared with a collector (kotlin's IntRef). */
class IntCounter {
    @JvmField
    var value = 0
}
