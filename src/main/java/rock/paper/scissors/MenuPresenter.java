package rock.paper.scissors;

import android.content.Context;

/** Shows a MenuBuilder's items somewhere and is told when they change. */
public interface MenuPresenter {
    void initForMenu(Context context, MenuBuilder menu);

    /**
     * Each takes the MenuItemImpl whose action view collapses or expands, and returns a boolean.
     */
    boolean collapseItemActionView(MenuItemImpl item);

    boolean expandItemActionView(MenuItemImpl item);

    boolean flagActionItems();

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void updateMenuView();
}
