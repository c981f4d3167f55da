package rock.paper.scissors;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Starts the real-name certification on the game's first activity, which its screens show over.
 * The check (CertificationRunner) waits until the start's server-time sync has made the SDK ready.
 */
public final class CertificationLauncher implements Application.ActivityLifecycleCallbacks {
    public CertificationRunner runner;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the first created activity starts a runner; later ones, recreated ones included,
        // are ignored.
        if (runner != null) {
            return;
        }
        runner = new CertificationRunner(activity, new CertificationController(activity));
        // ready is set before startLoading, which queues the runner while the SDK isn't
        // initialized yet.
        runner.ready = true;
        runner.startLoading();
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
