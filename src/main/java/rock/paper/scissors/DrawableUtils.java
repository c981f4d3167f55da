package rock.paper.scissors;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Drawable helpers for tinting.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Gives the drawable its own state, so that a tint set on it reaches no other user of it. */
    public static Drawable mutate(Drawable drawable) {
        // mutate returns the same drawable, and later calls on it do nothing more.
        return drawable.mutate();
    }

    /** The blend mode of a tintMode attribute's value; defaultMode for any other value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Only these six values map; any other, such as 0, returns defaultMode, which may itself
        // be null.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
