package rock.paper.scissors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The coroutine that a sub-menu page starts: it asks the mod menu to fill its views. */
public final class ContinuationInvoke extends SuspendLambda implements SuspendFunction {
    public final MenuDialog dialog;
    public final ViewHost viewHost;
    public int label;

    public ContinuationInvoke(MenuDialog dialog, ViewHost viewHost, Continuation completion) {
        // Arity 2: a receiver and a completion.
        super(2, completion);
        this.dialog = dialog;
        this.viewHost = viewHost;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke makes a fresh instance, so every call starts at label 0.
        return create(scope, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationInvoke create(Object value, Continuation completion) {
        return new ContinuationInvoke(dialog, viewHost, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call, so a later resume enters case 1 rather than
                // dispatching again.
                label = 1;
                if (MenuDialogDispatchKt.dispatchToSink(dialog, viewHost, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // On resume, a failure from dispatchToSink is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
