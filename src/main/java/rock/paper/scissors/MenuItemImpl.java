package rock.paper.scissors;

import android.view.View;

/** A menu item with an action view that is shown expanded in its menu's toolbar. */
public class MenuItemImpl implements ExpandableMenuItem {
    public final MenuBuilder menu;
    public final View actionView;
    public boolean actionViewExpanded;

    public MenuItemImpl(MenuBuilder menu, View actionView) {
        this.menu = menu;
        this.actionView = actionView;
    }

    public View getActionView() {
        return actionView;
    }

    @Override
    public boolean collapseActionView() {
        // The menu is asked only while the action view is expanded; otherwise the result is false
        // and the menu is not called.
        return actionViewExpanded && menu.collapseItem(this);
    }
}
