package rock.paper.scissors;

/** Holds the scheduler that dispatched work goes to. */
public final class HandlerHolder {
    public final DispatchScheduler handler;

    /**
     * The scheduler is fixed once the holder is built.
     */
    public HandlerHolder(DispatchScheduler handler) {
        this.handler = handler;
    }
}
