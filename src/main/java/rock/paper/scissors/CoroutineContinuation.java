package rock.paper.scissors;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends BaseContinuation {
    public Object input;
    public final DownloadQueue owner;
    public PageContext context;
    public int label;
    public Delegate delegate;
    public Object result;
    public CoroutineContinuation(DownloadQueue owner, Continuation notifier) {
        super(notifier);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // Setting the sign bit marks the call as a resumption, so enqueue continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null first argument means enqueue reads its state from this continuation.
        return this.owner.enqueue(null, this);
    }
}
