package rock.paper.scissors;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import com.solvoza.mod.R;

/** Warns when a view built for AppCompat themes is made under a theme that is not one. */
public final class ThemeChecker {
    public static void check(Context context, View view) {
        // Every AppCompat theme defines windowActionBar, so its absence is taken to mean a
        // non-AppCompat theme.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.windowActionBar});
        try {
            if (!attributes.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally so that the array is returned even if logging throws.
            attributes.recycle();
        }
    }
}
