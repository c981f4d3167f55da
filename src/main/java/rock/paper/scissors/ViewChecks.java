package rock.paper.scissors;

import android.view.View;

/** The framework's boolean accessibility flags of a view (API 28). */
public final class ViewChecks {
    public static Boolean evaluate(View view) {
        // Only exists from API 28; callers on older levels must check first.
        return view.isScreenReaderFocusable();
    }

    public static Boolean evaluateOther(View view) {
        return view.isAccessibilityHeading();
    }
}
