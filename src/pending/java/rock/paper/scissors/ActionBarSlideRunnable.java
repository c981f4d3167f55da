package rock.paper.scissors;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * The direction is fixed at construction; each run replaces the layout's stored animation with a
 * new one on the same view.
 */
public final class ActionBarSlideRunnable implements Runnable {
    public final int direction;
    public final ActionBarOverlayLayout layout;

    public ActionBarSlideRunnable(ActionBarOverlayLayout layout, int i) {
        this.direction = i;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.direction;
        ActionBarOverlayLayout it = this.layout;
        // 0 slides the action bar back in, anything else slides it up by its height
        switch (i) {
            case 0:
                it.ooo000OO000ooOOoOooo0OoO0O00Oo();
                it.o0oO0oOoOOOO0O00OoO00ooo0OOO0O = it.o0OOooo000oOOO0O00ooooOoOOO0oo.animate().translationY(0.0f).setListener(it.oOooOOoO0oO0oo0O0OoOOOOO0ooO0O);
                return;
            default:
                it.ooo000OO000ooOOoOooo0OoO0O00Oo();
                // Moves up by exactly the bar's height, so a 56-pixel bar ends at -56.
                it.o0oO0oOoOOOO0O00OoO00ooo0OOO0O = it.o0OOooo000oOOO0O00ooooOoOOO0oo.animate().translationY(-it.o0OOooo000oOOO0O00ooooOoOOO0oo.getHeight()).setListener(it.oOooOOoO0oO0oo0O0OoOOOOO0ooO0O);
                return;
        }
    }
}
