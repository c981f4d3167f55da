package rock.paper.scissors;

/**
 * A node of the watchdog's queue, ordered by timeoutAt (System.nanoTime). head is the queue's
 * sentinel; the watchdog sets it back to null when it stops.
 */
public class Timeout {
    public static Timeout head;

    public Timeout next;
    /**
     * Compare by difference, since nanoTime values may wrap.
     */
    public long timeoutAt;

    /** Called on the watchdog thread once the node's time is up. */
    public void timedOut() {
    }
}
