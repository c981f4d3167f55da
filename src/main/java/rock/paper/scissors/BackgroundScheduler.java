package rock.paper.scissors;

/** The process's one scheduler for background coroutine work. */
public final class BackgroundScheduler {
    /**
     * Created when the class is first loaded, and shared by all background work.
     */
    public static final HandlerHolder holder = new HandlerHolder(new DispatchScheduler());

    private BackgroundScheduler() {
    }
}
