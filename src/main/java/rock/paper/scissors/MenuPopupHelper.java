package rock.paper.scissors;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Shows a menu in a popup anchored to a view; popup is null until the popup is made.
 */
public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public View anchorView;
    /**
     * Gravity.START follows the layout direction rather than a fixed left.
     */
    public int gravity = Gravity.START;
    public MenuCallback callback;
    public MenuPopup popup;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
    }

    /**
     * Dismissing before the popup exists does nothing; the popup is kept, not cleared, after
     * dismissing.
     */
    public void dismiss() {
        if (this.popup != null) {
            this.popup.dismiss();
        }
    }
}
