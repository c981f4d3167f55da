package rock.paper.scissors;

import android.content.Context;
import android.util.TypedValue;

/** Size helpers for the plug-in's views. */
public final class ApiClient {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dpToPxRadius(context, dp));
    }

    public static float dpToPxRadius(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
