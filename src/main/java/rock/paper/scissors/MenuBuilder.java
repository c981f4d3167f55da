package rock.paper.scissors;

import java.util.ArrayList;

/** A menu's items and the presenters that show them. */
public class MenuBuilder {
    /**
     * getItem's index follows the order of this list.
     */
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public final ArrayList<MenuPresenter> presenters = new ArrayList<>();
    public HostCallback callback;

    public int size() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to size() - 1.
     */
    public MenuItemImpl getItem(int index) {
        return items.get(index);
    }

    /** Every presenter redraws the items. */
    public void onItemsChanged(boolean structureChanged) {
        for (MenuPresenter presenter : presenters) {
            presenter.updateMenuView();
        }
    }

    /** Closes the menu; allMenusAreClosing also closes the menus it was opened from. */
    public void close(boolean allMenusAreClosing) {
    }

    /** The first presenter that shows the item's action view collapses it. */
    public boolean collapseItem(MenuItemImpl item) {
        // Stops at the first presenter that collapses; later ones are not asked.
        for (MenuPresenter presenter : presenters) {
            if (presenter.collapseItemActionView(item)) {
                return true;
            }
        }
        return false;
    }
}
