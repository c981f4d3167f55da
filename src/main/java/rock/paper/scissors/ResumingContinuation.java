package rock.paper.scissors;

import kotlin.coroutines.Continuation;

public final class ResumingContinuation extends BaseContinuation {
    public SuspendFunction spilledTarget;
    public int label;
    public Object result;
    public Object spilledValue;
    public final SuspendFunction delegate;

    public ResumingContinuation(SuspendFunction delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed so the delegate takes the resume
        // path.
        this.label |= Integer.MIN_VALUE;
        // The delegate is re-entered with this continuation holding the result.
        return this.delegate.invoke(null, this);
    }
}
