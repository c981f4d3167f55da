package rock.paper.scissors

/** A mutable slot shared with a collector; it starts at [Sentinels.NONE], meaning nothing yet. */
class ValueRef {
    /**
     * Compare with Sentinels.NONE, not null: null can be a real value.
     */
    @JvmField
    var value: Any? = Sentinels.NONE
}
