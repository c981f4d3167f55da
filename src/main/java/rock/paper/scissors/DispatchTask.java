package rock.paper.scissors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Two small jobs under one name. As a runnable (kind 7) it is ActivityMonitor's post-destroy task:
 * it closes the plug-in's dialogs still kept for a destroyed activity once the game's main
 * activity is gone, and leaves those of a new one. As a
 * coroutine it reads DialogManager's channel, where the last value sent is whether the dialogs are
 * visible.
 */
public final class DispatchTask extends SuspendLambda implements Runnable, SuspendFunction {
    public final int kind;
    public final Object owner;
    public int label;

    /**
     * Arity 0 and no completion: this form only runs as a Runnable.
     */
    public DispatchTask(int kind, ActivityMonitor monitor) {
        super(0, null);
        this.kind = kind;
        this.owner = monitor;
    }

    /**
     * Arity 2 for the (scope, continuation) lambda; kind 0 marks the coroutine form.
     */
    public DispatchTask(DialogManager dialogManager, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.owner = dialogManager;
    }

    @Override
    public void run() {
        DialogManager dialogManager = AppContextHolder.getDialogManager();
        // Iterates a copy because matching dialogs are removed from items inside the loop.
        for (Object item : dialogManager.items.toArray()) {
            BaseDialog dialog = (BaseDialog) item;
            // A dialog whose host activity is still alive stays listed and open.
            if (dialog.host.activity.isDestroyed()) {
                dialog.dismiss();
                // dismiss may already have removed it; removing a missing entry does nothing.
                dialogManager.items.remove(dialog);
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return create(scope, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public DispatchTask create(Object value, Continuation completion) {
        return new DispatchTask((DialogManager) owner, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        DialogManager dialogManager = (DialogManager) owner;
        // Receives forever; it stops only when receive or throwOnFailure throws, on a closed
        // channel or cancellation.
        while (true) {
            if (label == 1) {
                ResultKt.throwOnFailure(result);
                // An element that is not a Boolean is taken and ignored.
                if (result instanceof Boolean) dialogManager.visible = (Boolean) result;
            } else {
                ResultKt.throwOnFailure(result);
            }
            label = 1;
            result = dialogManager.channel.receive(this);
            // On suspension the channel resumes this method later with label 1 and the received
            // value as result.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        }
    }
}
