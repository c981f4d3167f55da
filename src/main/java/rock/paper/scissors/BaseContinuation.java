package rock.paper.scissors;

import kotlin.coroutines.Continuation;

/**
 * The continuation of a hand-written suspend function: invokeSuspend calls the function again
 * with itself, and the function goes on from its saved label. It resumes and completes as a
 * SuspendLambda does.
 */
public abstract class BaseContinuation extends SuspendLambda {
    public BaseContinuation(Continuation completion) {
        super(0, completion);
    }
}
