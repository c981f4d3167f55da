/*
 * Lets a Toolbar show a menu item's action view in place of its normal content. Expanding attaches
 * the nav button and the item's action view, then moves every other child except the menu view
 * into toolbar.hiddenViews. Collapsing removes the action view and nav button and puts the hidden
 * views back. initForMenu and updateMenuView both collapse an expanded item that no longer belongs
 * to the current menu.
 */
package rock.paper.scissors;

import android.content.Context;
import android.view.CollapsibleActionView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ExpandedActionViewPresenter implements MenuPresenter {
  /**
   * Set by initForMenu and searched by updateMenuView.
   */
  public MenuBuilder menu;
  /**
   * Non-null only between an expand and the matching collapse.
   */
  public MenuItemImpl expandedItem;
  public final Toolbar toolbar;

  public ExpandedActionViewPresenter(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void initForMenu(Context context, MenuBuilder menu) {
    MenuBuilder menuBuilder = this.menu;
    MenuItemImpl menuItemImpl = this.expandedItem;
    // The item expanded in the previous menu is collapsed before the menu is replaced, so the
    // toolbar never keeps an action view for an item from a menu it no longer presents.
    if (menuBuilder != null && menuItemImpl != null) {
      menuBuilder.collapseItem(menuItemImpl);
    }
    this.menu = menu;
  }

  @Override
  public boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
    Toolbar toolbar = this.toolbar;
    View callback = toolbar.expandedActionView;
    if (callback instanceof CollapsibleActionView) {
      ((CollapsibleActionView) callback).onActionViewCollapsed();
    }
    toolbar.removeView(toolbar.expandedActionView);
    toolbar.removeView(toolbar.navButtonView);
    toolbar.expandedActionView = null;
    ArrayList hiddenViews = toolbar.hiddenViews;
    // Walking the list backwards restores the children's original order: if the expand loop hid A,
    // B, C, it stored them as [C, B, A], and this loop adds back A, then B, then C.
    for (int i = hiddenViews.size() - 1; i >= 0; i--) {
      toolbar.addView((View) hiddenViews.get(i));
    }
    // Emptied so that the next expand starts with a fresh list.
    hiddenViews.clear();
    this.expandedItem = null;
    toolbar.requestLayout();
    menuItemImpl.actionViewExpanded = false;
    menuItemImpl.menu.onItemsChanged(false);
    toolbar.refreshMenuState();
    return true;
  }

  @Override
  public boolean expandItemActionView(MenuItemImpl menuItemImpl) {
    Toolbar toolbar = this.toolbar;
    // Runs first so that navButtonView exists before its parent is read.
    toolbar.ensureNavButton();
    ViewParent parent = toolbar.navButtonView.getParent();
    // A view can have only one parent, so the nav button is detached from any other ViewGroup
    // before it is added here.
    if (parent != toolbar) {
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(toolbar.navButtonView);
      }
      toolbar.addView(toolbar.navButtonView);
    }
    View actionView = toolbar.expandedActionView = menuItemImpl.getActionView();
    this.expandedItem = menuItemImpl;
    ViewParent parent2 = actionView.getParent();
    if (parent2 != toolbar) {
      if (parent2 instanceof ViewGroup) {
        ((ViewGroup) parent2).removeView(toolbar.expandedActionView);
      }
      ToolbarLayoutParams layoutParams = new ToolbarLayoutParams();
      // The toolbar's vertical alignment is kept, and the view is pinned to the start edge.
      layoutParams.gravity = (toolbar.gravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.START;
      // viewType 2 marks the action view so that the hiding loop below keeps it.
      layoutParams.viewType = 2;
      actionView.setLayoutParams(layoutParams);
      toolbar.addView(actionView);
    }
    // Iterates from the last index down, so removeViewAt(i) does not shift children that have not
    // been visited yet; every child's layout params must be ToolbarLayoutParams.
    for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
      View child = toolbar.getChildAt(i);
      if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 && child != toolbar.menuView) {
        toolbar.removeViewAt(i);
        toolbar.hiddenViews.add(child);
      }
    }
    toolbar.requestLayout();
    menuItemImpl.actionViewExpanded = true;
    menuItemImpl.menu.onItemsChanged(false);
    View callback = toolbar.expandedActionView;
    if (callback instanceof CollapsibleActionView) {
      ((CollapsibleActionView) callback).onActionViewExpanded();
    }
    toolbar.refreshMenuState();
    return true;
  }

  @Override
  public boolean flagActionItems() {
    return false;
  }

  @Override
  public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {}

  @Override
  public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    return false;
  }

  @Override
  public void updateMenuView() {
    // Items are compared by identity. If the menu is null or no longer holds the expanded item,
    // the item is collapsed.
    if (this.expandedItem != null) {
      MenuBuilder menuBuilder = this.menu;
      boolean found = false;
      if (menuBuilder != null) {
        int size = menuBuilder.size();
        for (int i = 0; i < size; i++) {
          if (this.menu.getItem(i) == this.expandedItem) {
            found = true;
            break;
          }
        }
      }
      if (!found) {
        collapseItemActionView(this.expandedItem);
      }
    }
  }
}
