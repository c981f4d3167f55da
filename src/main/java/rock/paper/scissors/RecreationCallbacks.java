package rock.paper.scissors;

import android.app.Application;

/** Watches the activity being recreated; token is the activity's window token. */
public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object token;
}
