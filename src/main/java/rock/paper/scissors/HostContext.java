package rock.paper.scissors;

import android.app.Activity;
import android.content.ContextWrapper;

/**
 * The context of one live activity: the record that ActivityLifecycleTracker keeps for it and
 * hands to its listeners, the context that the plug-in's dialogs and views are built with, and the
 * key under which those dialogs are kept per activity.
 */
public final class HostContext extends ContextWrapper {
    public final Activity activity;

    public HostContext(Activity activity) {
        // Wraps the activity itself, so theme, resources and window calls go to that activity.
        super(activity);
        this.activity = activity;
    }
}
