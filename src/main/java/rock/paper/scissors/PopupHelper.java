/*
 * Static wrapper that shows a PopupWindow as a drop-down anchored to a view, with x and y offsets
 * and a gravity.
 */
package rock.paper.scissors;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHelper {
    public static void showPopupAsDropDown(PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity) {
        popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
    }
}
