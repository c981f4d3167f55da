package rock.paper.scissors;

/**
 * Owns the shared entries; it is also the lock their counts are changed under.
 */
public abstract class WriterPool {
    /** Drops an entry that nothing reads any more. */
    public abstract void release(RefCounter entry);
}
