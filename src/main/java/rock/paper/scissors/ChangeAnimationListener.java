package rock.paper.scissors;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * One listener class serves two animations; the mode in name picks which holder field the end
 * callback settles.
 */
public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final int name;
    public final ListItemAnimator itemAnimator;
    public final ViewPropertyAnimator animator;
    public final View delegate;
    /**
     * The pair's fields are mutable and read when a callback runs, so a field replaced before the
     * end is the one settled.
     */
    public final ChangeHolderPair holder;

    /**
     * mode comes last in the arguments but is stored as name.
     */
    public ChangeAnimationListener(ListItemAnimator itemAnimator, ChangeHolderPair holderPair, ViewPropertyAnimator viewPropertyAnimator, View view, int mode) {
        super();
        this.name = mode;
        this.itemAnimator = itemAnimator;
        this.holder = holderPair;
        this.animator = viewPropertyAnimator;
        this.delegate = view;
    }

    /**
     * Also runs after a cancel, so the view is reset and the holder finished whether or not the
     * animation completed.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 settles holder.key, any other value settles holder.holder. Both branches first
        // detach the listener so a reused animator does not call back again, then reset alpha and
        // translation so a recycled view starts from rest.
        switch (this.name) {
            case 0:
                this.animator.setListener(null);
                this.delegate.setAlpha(1.0f);
                this.delegate.setTranslationX(0.0f);
                this.delegate.setTranslationY(0.0f);
                // Finish the position before dropping it from pendingRemovals and dispatching, so
                // dispatchPending sees this removal as already done.
                this.itemAnimator.finishPosition(this.holder.key);
                this.itemAnimator.pendingRemovals.remove(this.holder.key);
                this.itemAnimator.dispatchPending();
                break;
            default:
                this.animator.setListener(null);
                this.delegate.setAlpha(1.0f);
                this.delegate.setTranslationX(0.0f);
                this.delegate.setTranslationY(0.0f);
                // Same order as mode 0: finish, drop from pendingRemovals, then dispatch.
                this.itemAnimator.finishPosition(this.holder.holder);
                this.itemAnimator.pendingRemovals.remove(this.holder.holder);
                this.itemAnimator.dispatchPending();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // The start callback only reads the holder matching the mode and takes no action.
        switch (this.name) {
            case 0:
                HolderBase unused = this.holder.key;
                break;
            default:
                HolderBase unused2 = this.holder.holder;
                break;
        }
    }
}
