package rock.paper.scissors;

/**
 * A named piece of work for a task queue. execute runs it once and returns how many nanoseconds
 * to wait before running it again, or -1 for never; a cancelable task may be dropped before it runs.
 */
public abstract class BaseTask {
    public final String name;
    public final boolean cancelable;

    public BaseTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    /**
     * Example: 1000000 runs the task again after 1ms, and -1 ends it.
     */
    public abstract long execute();

    @Override
    public String toString() {
        return name;
    }
}
