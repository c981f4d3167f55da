package rock.paper.scissors;

/**
 * How long an I/O operation may take.
 */
public class TimeoutPolicy {
    /** No limit: operations may take as long as they need. */
    public static final TimeoutPolicy DEFAULT = new TimeoutPolicy();
}
