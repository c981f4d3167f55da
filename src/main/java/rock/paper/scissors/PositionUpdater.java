package rock.paper.scissors;

import android.animation.ValueAnimator;
import android.view.Window;

/** Moves the floating icon along x as its snap animation runs. */
public final class PositionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingIconDialog dialog;

    public PositionUpdater(FloatingIconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.moveWindowTo((Integer) animation.getAnimatedValue(), window.getAttributes().y);
        }
    }
}
