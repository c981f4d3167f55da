/*
 * Runs one of two end-of-animation callbacks for an action bar, chosen by the index given at
 * construction: 0 selects the hide path and any other value selects the show path. Both paths work
 * on state shared through the ActionBarController, and both clear its currentAnimator. The hide
 * path also resets translations and hides the container. It then delivers any pending action-mode
 * destroy and requests insets on the overlay layout.
 */
package rock.paper.scissors;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarHideRunnable implements Runnable {

    public final ActionBarController actionBar;
    public final int index;

    public ActionBarHideRunnable(ActionBarController actionBar, int index) {
        this.index = index;
        this.actionBar = actionBar;
    }

    @Override
    public final void run() {
        // Any index other than 0, such as 1 or -1, falls through to the show path.
        switch (index) {
            case 0:
                this.onHideAnimationEnd();
                break;
            default:
                this.onShowAnimationEnd();
                break;
        }
    }

    // Resets the container after hiding and finishes a deferred action mode destroy.
    private final void onHideAnimationEnd() {
        // Translation is reset only when content animations are enabled and a content view exists;
        // otherwise the container's translation is left unchanged.
        if (this.actionBar.contentAnimations) {
            View contentView = this.actionBar.contentView;
            if (contentView != null) {
                contentView.setTranslationY(0.0f);
                this.actionBar.container.setTranslationY(0.0f);
            }
        }
        // GONE, so the container takes no layout space once hidden.
        this.actionBar.container.setVisibility(View.GONE);
        this.actionBar.container.setTransitioning(false);
        this.actionBar.currentAnimator = null;
        ActionModeCallback deferredCallback = this.actionBar.deferredCallback;
        if (deferredCallback != null) {
            deferredCallback.onDestroyActionMode(this.actionBar.deferredDestroyMode);
            // Both deferred fields are nulled after the call, so a later run delivers the destroy
            // only once.
            this.actionBar.deferredDestroyMode = null;
            this.actionBar.deferredCallback = null;
        }
        ActionBarOverlayLayout overlayLayout = this.actionBar.overlayLayout;
        if (overlayLayout != null) {
            InsetsHelper.requestApplyInsets(overlayLayout);
        }
    }

    private final void onShowAnimationEnd() {
        this.actionBar.currentAnimator = null;
        this.actionBar.container.requestLayout();
    }
}
