package rock.paper.scissors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame an action bar sits in: its normal, stacked and split backgrounds, which of them apply,
 * and whether the bar is being animated in or out.
 */
public class ActionBarContainer extends FrameLayout {
    public boolean mIsSplit;
    public boolean mIsStacked;
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;
    public boolean transitioning;

    public ActionBarContainer(Context context) {
        super(context);
    }

    /** While the bar moves, it neither takes touches nor lets its children take focus. */
    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
        // Ending a transition sets FOCUS_AFTER_DESCENDANTS, not whatever mode was set before.
        setDescendantFocusability(transitioning ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting keeps touches from children; a gesture already under way in a child gets
        // ACTION_CANCEL.
        return transitioning || super.onInterceptTouchEvent(event);
    }
}
