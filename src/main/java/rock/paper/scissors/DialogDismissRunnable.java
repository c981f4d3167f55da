package rock.paper.scissors;

import android.app.Dialog;

/** Kind 6 closes the dialog it holds. */
public final class DialogDismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogDismissRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dismisses whatever the kind; target must be a Dialog or the cast throws.
     */
    @Override
    public void run() {
        ((Dialog) target).dismiss();
    }
}
