package rock.paper.scissors;

import android.animation.Animator;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * An action bar shown in its container over the content: the running show/hide animation and an
 * action mode whose end is reported once the bar has finished hiding.
 */
public class ActionBarController {
    public final ActionBarContainer container;
    public final ActionBarOverlayLayout overlayLayout;
    public View contentView;
    /** Whether the content moves along with the bar. */
    public boolean contentAnimations;
    public Animator currentAnimator;
    public ActionModeCallback deferredCallback;
    public ActionMode deferredDestroyMode;

    /**
     * contentView, the animator and the deferred callback and mode start null and are set later.
     */
    public ActionBarController(ActionBarContainer container, ActionBarOverlayLayout overlayLayout) {
        this.container = container;
        this.overlayLayout = overlayLayout;
    }
}
