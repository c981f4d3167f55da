package rock.paper.scissors;

/**
 * Bytes waiting to be written; size is how many.
 */
public class IoBuffer {
    /**
     * A count of bytes, not a capacity; 0 means nothing is waiting.
     */
    public long size;
}
