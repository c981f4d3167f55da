package rock.paper.scissors;

/**
 * How long an I/O operation may take (timeoutNanos, 0 for no limit) and when it must be done by.
 */
public class IoTimeout {
    /** No timeout and no deadline. */
    public static final IoTimeout NONE = new IoTimeout();

    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    /**
     * Both clear methods return this to chain; deadlineNanoTime keeps its value, only the flag
     * drops.
     */
    public IoTimeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public IoTimeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }
}
