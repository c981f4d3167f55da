package rock.paper.scissors;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A popup helper tied to a PopupOwner. Stage 1 shows the owner's menu from its anchor, and stage 0
 * shows one of its submenus. Both report to the owner's popupCallback.
 */
public final class ActionMenuPopupHelper extends MenuPopupHelper {

    // 1 for a menu popup, 0 for a submenu popup
    public final int stage;

    public ActionMenuPopupHelper(PopupOwner owner, Context context, MenuBuilder menu, AnchorView anchorView) {
        super(context, menu, anchorView, true);
        this.stage = 1;
        this.owner = owner;
        // The top-level menu is aligned to the anchor's end edge.
        this.gravity = Gravity.END;
        MenuCallback callback = this.callback = owner.popupCallback;
        MenuPopup popup = this.popup;
        // popup may still be null here; the callback is then held only in this.callback.
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public ActionMenuPopupHelper(PopupOwner owner, Context context, SubMenuBuilder submenu, View itemView) {
        super(context, submenu, itemView, false);
        this.stage = 0;
        this.owner = owner;
        // A submenu item without its own anchor falls back to the owner's anchor, or to its parent
        // view if that is null.
        if (!submenu.item.hasAnchor()) {
            View anchor = owner.anchor;
            anchorView = anchor == null ? (View) owner.parentView : anchor;
        }
        MenuCallback callback = this.callback = owner.popupCallback;
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public final PopupOwner owner;

    @Override
    public final void dismiss() {
        // Dismissing a submenu only clears the pending submenu and leaves the owner's menu open.
        switch (stage) {
            case 0:
                // The pending submenu is cleared before the base dismiss runs, so the owner no
                // longer holds it while it closes.
                owner.pendingSubmenu = null;
                super.dismiss();
                return;
            case 1:
            // Any stage other than 0 takes the top-level path.
            default:
                break;
        }
        // owner.menu may be null. Closing is then skipped, but openMenu is still cleared.
        MenuBuilder menu = owner.menu;
        if (menu != null) {
            menu.close(true);
        }
        // Top-level dismissal closes the whole menu and clears openMenu before the base dismiss.
        owner.openMenu = null;
        super.dismiss();
    }
}
