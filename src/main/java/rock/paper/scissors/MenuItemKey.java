package rock.paper.scissors;

import androidx.core.internal.view.SupportMenuItem;

/** A support-library menu item that a framework MenuItemWrapper is made for. */
public interface MenuItemKey extends SupportMenuItem {
}
