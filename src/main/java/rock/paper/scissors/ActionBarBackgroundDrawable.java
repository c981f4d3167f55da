/*
 * Paints an action bar's background by forwarding to the drawables held on an ActionBarContainer,
 * choosing which to use from its split and stacked flags at each draw. The container is read live
 * rather than copied, so flag or drawable changes apply on the next draw or outline query.
 * getOutline follows the same choice as draw.
 */
package rock.paper.scissors;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // In split mode only the split background is drawn; the main and stacked backgrounds are
        // skipped even when set.
        if (actionBarContainer.mIsSplit) {
            Drawable splitBackground = actionBarContainer.mSplitBackground;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
                return;
            }
            return;
        }
        Drawable background = actionBarContainer.mBackground;
        if (background != null) {
            background.draw(canvas);
        }
        Drawable stackedBackground = actionBarContainer.mStackedBackground;
        // The stacked background is painted over the main one, and only while the container is
        // stacked.
        if (stackedBackground == null || !actionBarContainer.mIsStacked) {
            return;
        }
        stackedBackground.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // No opacity is promised, whatever the delegated drawables are.
        return PixelFormat.UNKNOWN;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        Drawable drawable;
        ActionBarContainer actionBarContainer = this.container;
        // The outline comes from the split or main background only, never the stacked one; with
        // neither set, the outline is left unchanged.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground == null) {
                return;
            }
            drawable = actionBarContainer.mSplitBackground;
        } else {
            drawable = actionBarContainer.mBackground;
            if (drawable == null) {
                return;
            }
        }
        drawable.getOutline(outline);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
