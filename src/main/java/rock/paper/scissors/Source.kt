package rock.paper.scissors

/** Reads up to byteCount bytes into sink and returns how many, or -1 at the end (as okio's Source). */
interface Source {
    fun read(sink: DataBuffer, byteCount: Long): Long
}
