package rock.paper.scissors;

/** Steps compute on the shared background thread and deliver on the main thread. */
public final class DefaultExecutors {
    /**
     * Built once when the class loads; later changes to either field are not seen here.
     */
    public static final DispatchPair DEFAULT = new DispatchPair(BackgroundExecutor.executor, MainThreadHandler.handler);
}
