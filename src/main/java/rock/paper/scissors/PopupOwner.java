package rock.paper.scissors;

import android.view.View;

/**
 * The menu bar that opens the overflow and submenu popups: its menu, the views they anchor to,
 * the callback they report to, and the popups open or about to open.
 */
public class PopupOwner {
    public MenuBuilder menu;
    public MenuCallback popupCallback;
    /** The overflow button, or null. */
    public View anchor;
    /** The view the menu's items are shown in. */
    public Object parentView;
    public ActionMenuPopupHelper openMenu;
    public ActionMenuPopupHelper pendingSubmenu;
}
