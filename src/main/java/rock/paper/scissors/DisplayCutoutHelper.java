package rock.paper.scissors;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/** Lets a window draw into the display cutout, so the icons can reach the screen's edges. */
public final class DisplayCutoutHelper {

    /**
     * The field exists only from API 28, so callers must check the version first.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
