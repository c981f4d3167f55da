package rock.paper.scissors;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The base of the plug-in's hand-written coroutine blocks. A block is a state machine: create
 * makes a fresh one for a call, invokeSuspend runs it from its label until it finishes or
 * suspends, and a suspended block goes on when the call it waits on resumes it through
 * resumeWith, on its context's dispatcher. Its result, or its failure, is then handed to the
 * completion it was created with.
 * A block that also implements kotlin's Function2 runs as is on kotlinx.coroutines' launch.
 */
public abstract class SuspendLambda implements Continuation<Object> {
    public final int arity;
    public final Continuation<Object> completion;

    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(value, completion) is not written for " + getClass());
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) context.get(ContinuationInterceptor.Key);
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> resume(result));
        } else {
            resume(result);
        }
    }

    private void resume(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return;
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        if (completion != null) completion.resumeWith(outcome);
    }
}
