package rock.paper.scissors;

import android.content.Context;
import android.view.View;

/** Prepares a tinted view: its theme is checked as ThemeChecker does. */
public final class TintViewHelper {
    /**
     * Only logs on a non-AppCompat theme; the view itself is left as is.
     */
    public static void attach(Context context, View view) {
        ThemeChecker.check(context, view);
    }
}
