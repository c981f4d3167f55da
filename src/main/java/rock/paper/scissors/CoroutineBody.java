package rock.paper.scissors;

/**
 * The body of a coroutine: called with its receiver and its continuation.
 */
public interface CoroutineBody extends SuspendFunction<Object> {
}
