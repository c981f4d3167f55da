package rock.paper.scissors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The confirm of the restart confirmation after a load (kind 0): GameLoadRestarter keeps the load
 * for the next start and restarts the game, on the plug-in's scope.
 */
public final class ActionDialogCallback implements DialogCallback {
    public final ConfirmDialog dialog;
    public final ItemView holder;
    public final GameSaveState request;
    public final int kind;

    public ActionDialogCallback(ConfirmDialog dialog, ItemView holder, GameSaveState request, int kind) {
        this.dialog = dialog;
        this.holder = holder;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onEvent(BaseDialog shown) {
        // The restart is launched on AppContextHolder.scope, not on the dialog's own scope; the
        // dialog passed to onEvent is not used, and the stored one is handed on instead.
        BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GameLoadRestarter.INSTANCE.restart(holder, request, dialog, continuation));
    }
}
