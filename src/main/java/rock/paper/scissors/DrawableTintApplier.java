package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Applies a tint to a drawable as a colour filter, in the colour for the view's current state.
 */
public final class DrawableTintApplier {
    private DrawableTintApplier() {
    }

    /** Without a colour list or mode, the drawable's filter is cleared; the mode defaults to SRC_IN. */
    public static void applyTint(Drawable drawable, ImageTintState tint, int[] state) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        // A tint list is ignored while hasTintList is false.
        ColorStateList colors = tint.hasTintList ? tint.tintList : null;
        PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        // A list flagged present but null, or a null mode, also clears the filter.
        if (colors == null || mode == null) {
            drawable.setColorFilter(null);
            return;
        }
        // A state with no matching colour gets transparent, which under SRC_IN hides the drawable.
        drawable.setColorFilter(new PorterDuffColorFilter(colors.getColorForState(state, Color.TRANSPARENT), mode));
    }
}
