/*
 * Adapts a click listener so that it receives the item produced by the host's wrapMenuItem instead
 * of the raw framework item.
 */
package rock.paper.scissors;

import android.view.MenuItem;

public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final MenuWrapperBase host;
    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(MenuWrapperBase host, MenuItem.OnMenuItemClickListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MenuItem resolvedItem = this.host.wrapMenuItem(item);
        // Whatever the wrapped listener returns is passed back as the handled flag.
        return listener.onMenuItemClick(resolvedItem);
    }
}
