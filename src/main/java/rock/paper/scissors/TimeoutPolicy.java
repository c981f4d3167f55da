package rock.paper.scissors;

/**
 * How long an I/O operation may take.
 */
public class TimeoutPolicy {
}
