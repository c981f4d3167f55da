package rock.paper.scissors

/** Marker values that no real value equals. */
object Sentinels {
    /** No value yet (null is a value). */
    @JvmField
    val NONE: Any = object {
        override fun toString() = "NONE"
    }
}
