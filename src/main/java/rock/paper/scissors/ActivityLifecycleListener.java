/*
 * Callback contract for a host's lifecycle, each getting the HostContext: creation, start, resume,
 * pause, stop and destruction each have a pre, main and post hook. Saving state has its own pre,
 * main and saved hooks, which also receive the output Bundle.
 */
package rock.paper.scissors;

import android.os.Bundle;

public interface ActivityLifecycleListener {

    void onPreCreated(HostContext context);

    void onCreated(HostContext context);

    void onPostCreated(HostContext context);

    void onPreStarted(HostContext context);

    void onStarted(HostContext context);

    void onPostStarted(HostContext context);

    void onPreResumed(HostContext context);

    void onResumed(HostContext context);

    /**
     * outState is the Bundle being written, so listeners add their values to it.
     */
    void onPreSaveInstanceState(HostContext context, Bundle outState);

    void onSaveInstanceState(HostContext context, Bundle outState);

    void onPostResumed(HostContext context);

    void onPrePaused(HostContext context);

    void onPaused(HostContext context);

    void onPostPaused(HostContext context);

    void onPreStopped(HostContext context);

    void onStopped(HostContext context);

    void onPostStopped(HostContext context);

    void onPreDestroyed(HostContext context);

    void onDestroyed(HostContext context);

    void onPostDestroyed(HostContext context);

    void onActivityStateSaved(HostContext context, Bundle outState);

}
