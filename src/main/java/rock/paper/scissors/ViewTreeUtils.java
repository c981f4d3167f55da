package rock.paper.scissors;

import android.view.View;
import android.view.ViewTreeObserver;

/** Registers a listener on a view's tree. */
public final class ViewTreeUtils {

    /** The listener runs after each layout pass of the view's tree. */
    public static void observe(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Never removed here; the listener keeps running on every layout until its caller removes
        // it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
