package rock.paper.scissors;

import kotlin.coroutines.Continuation;

/**
 * The frame of a suspend function written out by hand: it keeps the function's state across a
 * suspension and, resumed, runs the function on from there, on the SuspendLambda machinery
 * (resumed on its context's dispatcher, its result handed to completion). A frame writes its
 * re-entry as one of invokeSuspend, resume and complete; each default runs the next.
 */
public abstract class BaseContinuation extends SuspendLambda {
    public BaseContinuation(Continuation<Object> completion) {
        // 0 is the arity given to SuspendLambda: the frame takes no arguments.
        super(0, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return complete(result);
    }

    public Object complete(Object result) {
        // Reached only when a subclass overrides none of the three. The message names the frame's
        // class.
        throw new IllegalStateException("Frame " + getClass().getName() + " writes no re-entry");
    }
}
