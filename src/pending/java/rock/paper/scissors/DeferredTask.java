package rock.paper.scissors;

public final class DeferredTask extends BaseContinuation {
    public Continuation pending;
    public TaskState state;
    public TaskManager handler;
    public TaskOwner owner;
    public Object result;
    public int flags;
    public final TaskManager origin;

    @Override
    public final Object complete(Object value) {
        this.result = value;
        // Setting the sign bit marks this continuation as resumed, so drive can tell a resumption
        // from a first call.
        this.flags |= 0x80000000;
        return TaskManager.drive(this.origin, null, this);
    }

    public DeferredTask(TaskManager origin, Notifier completion) {
        super(completion);
        this.origin = origin;
    }
}
