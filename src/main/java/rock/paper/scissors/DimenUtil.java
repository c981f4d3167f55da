package rock.paper.scissors;

import android.content.Context;

/** dp sizes in pixels for the update prompt's views (ApiClient's conversion). */
public final class DimenUtil {

    /**
     * Whole pixels for layout sizes; dpF keeps the fraction for values such as radii.
     */
    public static int dp(Context context, float dp) {
        return ApiClient.dpToPx(context, dp);
    }

    public static float dpF(Context context, float dp) {
        return ApiClient.dpToPxRadius(context, dp);
    }
}
