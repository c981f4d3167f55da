package rock.paper.scissors;

import android.view.View;
import android.widget.PopupWindow;

/** A menu's overflow items in a popup window, shown below its anchor view. */
public class OverflowPopup {
    public final PopupWindow window;
    /**
     * Not set by the constructor; assign it before show.
     */
    public View anchorView;

    public OverflowPopup(PopupWindow window) {
        this.window = window;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup under the anchor, moved by the offsets when useOffsets is set. */
    public void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        // With useOffsets false, the popup sits right at the anchor's bottom-left edge.
        window.showAsDropDown(anchorView, useOffsets ? xOffset : 0, useOffsets ? yOffset : 0);
    }
}
