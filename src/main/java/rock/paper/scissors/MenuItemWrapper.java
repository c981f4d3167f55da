package rock.paper.scissors;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/** appcompat's framework MenuItem over a support-library menu item. */
public final class MenuItemWrapper extends MenuItemWrapperICS {
    /**
     * This keeps the given context and item and adds nothing to appcompat's wrapper.
     */
    public MenuItemWrapper(Context context, MenuItemKey item) {
        super(context, item);
    }
}
