package rock.paper.scissors;

import android.app.Dialog;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The base of the plug-in's dialogs over the game. Each belongs to one activity's HostContext,
 * is built with it as its context, runs its work in its own scope, and is kept in the dialog
 * manager while it is attached.
 */
public abstract class BaseDialog extends Dialog {
    public final HostContext host;
    /**
     * Each dialog gets its own scope on the main dispatcher.
     */
    public final CoroutineScope ownerContext = CoroutineScopeKt.MainScope();

    public BaseDialog(HostContext host) {
        super(host);
        this.host = host;
    }

    public boolean isDraggable() {
        return false;
    }

    public boolean isNeverShown() {
        return false;
    }

    /** Called once the dialog has left its window. */
    public void onDetached() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the manager holds only dialogs that are in a
        // window.
        AppContextHolder.getDialogManager().items.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppContextHolder.getDialogManager().items.remove(this);
        // Runs after the dialog has left the manager's list.
        onDetached();
    }
}
