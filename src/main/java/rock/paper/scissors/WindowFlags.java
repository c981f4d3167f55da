package rock.paper.scissors;

import android.os.Build;
import android.view.WindowManager;

/** Window layout flags that the plug-in's window hooks apply. */
public final class WindowFlags {

    /** Lets the window lay out into the display cutout on the short edges (API 28 and up). */
    public static void addCutoutFlags(WindowManager.LayoutParams lp) {
        // The cutout field exists from API 28; older levels keep the window's default.
        if (Build.VERSION.SDK_INT >= 28) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
