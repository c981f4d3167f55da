package rock.paper.scissors;

import android.app.Dialog;

/**
 * The base of the plug-in's dialogs over the game. Each belongs to one activity's HostContext,
 * is built with it as its context, and is kept in the dialog manager while it is attached.
 */
public abstract class BaseDialog extends Dialog {
    public final HostContext host;

    public BaseDialog(HostContext host) {
        super(host);
        this.host = host;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppContextHolder.getDialogManager().items.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppContextHolder.getDialogManager().items.remove(this);
    }
}
