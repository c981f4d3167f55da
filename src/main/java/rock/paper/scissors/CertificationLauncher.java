package rock.paper.scissors;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Starts the real-name certification on the game's first activity, which its screens show over:
 * the SDK's server-time sync (LaunchCallback makes it ready) and the check itself (AdLoader).
 */
public final class CertificationLauncher implements Application.ActivityLifecycleCallbacks {
    public AdLoader loader;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (loader != null) {
            return;
        }
        new ChainedStep(new TimeSourceTask(0, Boolean.TRUE), new UnifiedTaskHandler(19)).launch(new LaunchCallback(0), new LaunchCallback(1));
        loader = new AdLoader(activity, new CertificationController(activity));
        loader.ready = true;
        loader.startLoading();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
