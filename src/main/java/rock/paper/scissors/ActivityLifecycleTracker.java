/*
 * Turns the platform's per-activity lifecycle callbacks into calls on a list of
 * ActivityLifecycleListener objects, each call carrying a HostContext record that wraps the
 * activity. A record is created when an activity is about to be created, looked up by activity on
 * every later event, and dropped after destruction; events for an activity with no record are
 * ignored. The main onActivityX callbacks synthesize the pre and post events on API levels below
 * 29, while on 29 and above the platform's own pre/post callbacks route to the same dispatch
 * methods, so listeners see pre, main, post in that order on every level. The record of the most
 * recently resumed activity is kept as the current one.
 */
package rock.paper.scissors;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * One record per live activity, in creation order; findRecord scans it linearly, so lookup
     * cost grows with the number of open activities.
     */
    public final ArrayList<HostContext> activityRecords = new ArrayList<>();
    /**
     * Listeners are called in list order; they must not be added or removed from inside a
     * callback, because each dispatch iterates with a for-each loop and the ArrayList iterator
     * would throw ConcurrentModificationException.
     */
    public final ArrayList<ActivityLifecycleListener> listeners = new ArrayList<>();
    /**
     * Set on pre-resume and cleared only when that same activity's record is destroyed, so after a
     * pause or stop it still points at the last resumed activity; null before any resume.
     */
    public HostContext currentRecord;

    /**
     * Registration happens here, so events begin arriving once the tracker is built; field
     * initializers have already run by then, so both lists exist. Activities created before
     * construction never get a record, and all their events are skipped.
     */
    public ActivityLifecycleTracker(@NonNull Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Listeners receive the new record before it is stored, so a findRecord call from inside
     * onPreCreated returns null for this activity.
     */
    public final void dispatchPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        final HostContext record = new HostContext(activity);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPreCreated(record);
        }
        activityRecords.add(record);
    }

    public final void dispatchPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        final HostContext record = findRecord(activity);
        // An activity with no record, for example one created before the tracker was registered,
        // is skipped here and in every later dispatch method.
        if (record == null) return;

        for (ActivityLifecycleListener listener : listeners) {
            listener.onPostCreated(record);
        }
    }

    public final void dispatchPreStarted(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPreStarted(record);
        }
    }

    public final void dispatchPostStarted(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPostStarted(record);
        }
    }

    public final void dispatchPreResumed(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        // Updated before listeners run, so onPreResumed already sees this record as current.
        currentRecord = record;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPreResumed(record);
        }
    }

    public final void dispatchPostResumed(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPostResumed(record);
        }
    }

    public final void dispatchPrePaused(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPrePaused(record);
        }
    }

    public final void dispatchPostPaused(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPostPaused(record);
        }
    }

    public final void dispatchPreStopped(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPreStopped(record);
        }
    }

    public final void dispatchPostStopped(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPostStopped(record);
        }
    }

    public final void dispatchPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener: listeners) {
            listener.onPreSaveInstanceState(record, outState);
        }
    }

    public final void dispatchPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener: listeners) {
            // The post-save event reaches listeners through onActivityStateSaved, not through a
            // method named after the post step.
            listener.onActivityStateSaved(record, outState);
        }
    }

    public final void dispatchPreDestroyed(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPreDestroyed(record);
        }
    }

    public final void dispatchPostDestroyed(@NonNull Activity activity) {
        final HostContext record = findRecord(activity);
        if (record == null) return;
        // Removed before notifying, so listeners in onPostDestroyed can no longer find this record
        // through findRecord, though currentRecord may still point at it until the check below.
        activityRecords.remove(record);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPostDestroyed(record);
        }
        // Cleared only if the destroyed activity is the current one; destroying a background
        // activity leaves the current record in place.
        if (currentRecord != null && currentRecord.equals(record)) {
            currentRecord = null;
        }
    }

    @Nullable
    public final HostContext findRecord(@NonNull Activity activity) {
        // Matches by Activity.equals, which for activities is object identity unless overridden,
        // and returns the first match, or null when the activity has no record.
        for (HostContext r : activityRecords) {
            if (r.activity.equals(activity)) {
                return r;
            }
        }
        return null;
    }

    // Below API 29 the platform delivers no pre/post callbacks, so they are dispatched around the main one.
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Example on API 28: this call creates the record, the lookup below then finds it and
        // fires onCreated, and the post step fires onPostCreated; on API 29 the record was already
        // made by onActivityPreCreated.
        if (Build.VERSION.SDK_INT < 29) dispatchPreCreated(activity, savedInstanceState);
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onCreated(record);
            }
        }
        // Runs after the main listeners so the order matches what API 29 and above deliver
        // natively.
        if (Build.VERSION.SDK_INT < 29) dispatchPostCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < 29) dispatchPreStarted(activity);
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onStarted(record);
            }
        }
        if (Build.VERSION.SDK_INT < 29) dispatchPostStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < 29) dispatchPreResumed(activity);
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onResumed(record);
            }
        }
        if (Build.VERSION.SDK_INT < 29) dispatchPostResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < 29) dispatchPrePaused(activity);
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onPaused(record);
            }
        }
        if (Build.VERSION.SDK_INT < 29) dispatchPostPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < 29) dispatchPreStopped(activity);
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onStopped(record);
            }
        }
        if (Build.VERSION.SDK_INT < 29) dispatchPostStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        if (Build.VERSION.SDK_INT < 29) dispatchPreSaveInstanceState(activity, outState);
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onSaveInstanceState(record, outState);
            }
        }
        if (Build.VERSION.SDK_INT < 29) dispatchPostSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < 29) dispatchPreDestroyed(activity);
        // The record is still present during onDestroyed; it is removed only in the post-destroy
        // step, which on API 29 and above arrives through onActivityPostDestroyed.
        final HostContext record = findRecord(activity);
        if (record != null) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onDestroyed(record);
            }
        }
        if (Build.VERSION.SDK_INT < 29) dispatchPostDestroyed(activity);
    }

    /**
     * The platform calls these pre/post methods only on API 29 (Q) and higher, where the main
     * callbacks skip their own synthesized pre/post dispatch, so each event is delivered once.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        dispatchPreCreated(activity, savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        dispatchPostCreated(activity, savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
        dispatchPreStarted(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {
        dispatchPostStarted(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        dispatchPreResumed(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {
        dispatchPostResumed(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
        dispatchPrePaused(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {
        dispatchPostPaused(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
        dispatchPreStopped(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {
        dispatchPostStopped(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        dispatchPreSaveInstanceState(activity, outState);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        dispatchPostSaveInstanceState(activity, outState);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
        dispatchPreDestroyed(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {
        // Last step of an activity's lifecycle here: after this returns the activity has no
        // record, and any further events for it are ignored.
        dispatchPostDestroyed(activity);
    }
}
