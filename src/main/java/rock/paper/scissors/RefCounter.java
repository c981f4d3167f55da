package rock.paper.scissors;

/**
 * A cache entry shared by its open readers: count is how many are open, pendingClose that it is
 * to be dropped once the last one closes.
 */
public class RefCounter {
    public int count;
    public boolean pendingClose;
}
