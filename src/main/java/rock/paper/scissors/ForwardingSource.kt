package rock.paper.scissors

/** A Source that hands every read to its delegate; subclasses add to that. */
open class ForwardingSource(@JvmField val delegate: Source) : Source {
    /**
     * The delegate's return value comes back unchanged; subclasses override this to inspect or
     * count the bytes.
     */
    override fun read(sink: DataBuffer, byteCount: Long): Long = delegate.read(sink, byteCount)
    override fun getReader(): SourceReader = delegate.reader
    override fun getStatus(): ContentType = delegate.status
    override fun getLength(): Long = delegate.length
    override fun close() = delegate.close()
}
