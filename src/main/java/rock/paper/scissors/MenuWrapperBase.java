package rock.paper.scissors;

import android.view.MenuItem;

/**
 * A menu wrapper: hands out the wrapped form of its platform menu items.
 */
public abstract class MenuWrapperBase {
    /**
     * Each subclass decides how one platform item is wrapped.
     */
    public abstract MenuItem wrapMenuItem(MenuItem item);
}
