package rock.paper.scissors;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables from the context's resources, in its theme. */
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int resId) {
        // Theme attributes in the drawable resolve against this context's theme.
        return context.getDrawable(resId);
    }
}
