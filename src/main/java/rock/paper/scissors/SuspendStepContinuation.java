package rock.paper.scissors;

/**
 * The saved state of a SuspendStep call: when resumed, it stores its argument and re-enters the
 * handler.
 */
public final class SuspendStepContinuation extends BaseContinuation {
    public Object argument;
    public int flags;
    public final SuspendStep handler;

    public SuspendStepContinuation(SuspendStep suspendStep, Notifier notifier) {
        super(notifier);
        this.handler = suspendStep;
    }

    @Override // rock.paper.scissors.BaseContinuation
    public final Object resume(Object obj) {
        this.argument = obj;
        // Sets the sign bit of flags before re-entering the handler with this continuation and the
        // new argument.
        this.flags |= Integer.MIN_VALUE;
        return this.handler.invoke(null, this);
    }
}
