package rock.paper.scissors;

/**
 * A cache entry shared by its open readers: writeCount is how many are open, closed that it is to
 * be dropped once the last one closes.
 */
public class RefCounter {
    public int writeCount;
    public boolean closed;
}
