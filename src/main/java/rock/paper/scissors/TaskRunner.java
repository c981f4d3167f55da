/*
 * Abstract base that runs and cancels tasks and exposes a Scheduler, and its no-argument
 * constructor supplies a new Scheduler.
 */
package rock.paper.scissors;

public abstract class TaskRunner {
    public abstract void execute(Task runnable);
    public abstract void cancel(Task runnable);
    public final void start(){
    }

    public TaskRunner(Scheduler scheduler) {
    }

    public abstract Scheduler getScheduler();

    public TaskRunner(){
        this(new Scheduler());
    }
}
