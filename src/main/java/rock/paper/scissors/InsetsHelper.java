package rock.paper.scissors;

import android.view.View;

/** Window-insets helpers. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Asks for the window insets to be dispatched to the view again. */
    public static void requestApplyInsets(View view) {
        // This is only a request: the insets are dispatched later, on a following layout pass.
        view.requestApplyInsets();
    }
}
