/*
 * Holds the saved state of a suspended call owned by a SuspendingInvoker; resuming stores the
 * result and re-enters the owner's invoke with this continuation.
 */
package rock.paper.scissors;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends BaseContinuation {
    public SuspendingInvoker savedInvoker;
    public Object result;
    public Object savedValue;
    public int label;
    public final SuspendingInvoker coroutineOwner;

    public ResumeContinuation(SuspendingInvoker suspendingInvoker, Continuation notifier) {
        super(notifier);
        this.coroutineOwner = suspendingInvoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the stored step bits intact while marking the label before
        // the owner reads it.
        this.label |= Integer.MIN_VALUE;
        return this.coroutineOwner.invoke(null, this);
    }
}
