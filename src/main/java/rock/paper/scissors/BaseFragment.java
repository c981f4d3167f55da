/*
 * Abstract base type combining Android component and context-menu callbacks with four other
 * callback interfaces.
 */
package rock.paper.scissors;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class BaseFragment implements ComponentCallbacks, View.OnCreateContextMenuListener,
        StateCallbacks, LifecycleCallbacks,
        EventCallbacks, ResultCallbacks {
}
