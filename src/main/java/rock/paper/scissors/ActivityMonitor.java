package rock.paper.scissors;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks activity lifecycle events, hides action bar containers on create, and schedules a delayed
 * task when the activity named by gameActivityName is destroyed.
 */
public final class ActivityMonitor implements ActivityLifecycleListener {
    public long delayMillis;
    public long destroyedAtMillis;
    public final DispatchTask hideRunnable;
    public String gameActivityName = "";
    /**
     * Keyed by fully qualified activity class name, so two instances of one activity class share a
     * single entry and the later create replaces it.
     */
    public final LinkedHashMap activityStates = new LinkedHashMap();
    public final MutableStateFlow currentHost = StateFlowKt.MutableStateFlow((Object) null);
    public final StateFlow currentHostFlow = FlowKt.asStateFlow(currentHost);

    public ActivityMonitor() {
        ArrayList listeners = AppContextHolder.getActivityTracker().listeners;
        // The contains check keeps a second construction from registering this monitor twice and
        // receiving every callback twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }

        // Built after registration; the same instance is both posted and removed on the main
        // handler, so removeCallbacks only cancels a pending post of this exact object.
        this.hideRunnable = new DispatchTask(7, this);
    }

    /** True if a view of one of the given types, searched recursively, spans at least 80% of the screen diagonal. */
    public static boolean containsLargeView(Activity activity, View view, Class[] viewTypes) {
        // Checks the types in order; the first type the view matches decides the result and its
        // children are never searched.
        int index = 0;

        while(true) {
            int length = viewTypes.length;
            boolean large = false;
            if (index >= length) {
                // Only reached when no type matched, so the search recurses into children and
                // stops at the first large match.
                if (view instanceof ViewGroup) {
                    int childCount = ((ViewGroup)view).getChildCount();

                    for(index = 0; index < childCount; ++index) {
                        View child = ((ViewGroup)view).getChildAt(index);
                        Intrinsics.checkNotNullExpressionValue(child, "child");
                        if (containsLargeView(activity, child, viewTypes)) {
                            return true;
                        }
                    }

                    return false;
                }

                return false;
            }

            Class viewType = viewTypes[index];
            if (viewType.isInstance(view)) {
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                double heightSquared = Math.pow((double)activity.getResources().getDisplayMetrics().heightPixels, 2.0);
                // Example: a 1080x1920 screen has a diagonal of about 2203, so a view needs a
                // diagonal of about 1762 or more to pass the 0.8 ratio.
                double screenDiagonal = Math.sqrt(Math.pow((double)screenWidth, 2.0) + heightSquared);
                heightSquared = Math.pow((double)view.getHeight(), 2.0);
                double viewDiagonal = Math.sqrt(Math.pow((double)view.getWidth(), 2.0) + heightSquared);
                if (viewDiagonal / screenDiagonal >= 0.8) {
                    large = true;
                }

                // A view of a listed type that is too small returns false at once, even if a
                // larger matching view lies beneath it.
                return large;
            }

            ++index;
        }
    }

    /** Adds every view under the group, depth first, to the list. */
    static void collectViews(ViewGroup group, ArrayList<View> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup) collectViews((ViewGroup) child, views);
        }
    }

    @Override
    public void onCreated(HostContext host) {
        Activity activity = host.activity;
        Objects.toString(activity);
        Class activityClass = activity.getClass();
        String className = activityClass.getName();
        // A fresh state replaces any earlier one for the same class name each time an activity is
        // created.
        activityStates.put(className, new ActivityState());
        View root = activity.findViewById(android.R.id.content);
        // The content view must already be attached, because the walk starts from its parent to
        // reach siblings such as the action bar container.
        if (root != null && root.getParent() != null) {
            ViewParent parent = root.getParent();
            ViewGroup parentView = parent instanceof ViewGroup ? (ViewGroup)parent : null;
            if (parentView != null) {
                // walk the views under the content's parent and hide any action bar container
                ArrayList<View> allUIElements = new ArrayList<>();
                collectViews(parentView, allUIElements);
                Iterator iterator = allUIElements.iterator();

                while(iterator.hasNext()) {
                    View view = (View)iterator.next();
                    // Matched by simple class name so any class named ActionBarContainer qualifies
                    // regardless of package.
                    if (Intrinsics.areEqual(view.getClass().getSimpleName(),"ActionBarContainer")) {
                        // GONE, so the container takes no layout space as well as being
                        // invisible.
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyed(HostContext host) {
        currentHost.compareAndSet(host, null);
        Activity activity = host.activity;
        Objects.toString(activity);
        String name = activity.getClass().getName();
        // An empty gameActivityName matches no class name, so nothing is scheduled until it is
        // set.
        if (Intrinsics.areEqual(name, this.gameActivityName)) {
            String.format("game main activity destroyed:%s", Arrays.copyOf(new Object[]{activity}, 1));
            Handler handler = MainThreadHandler.handler;
            // Removing first means repeated destroys never leave more than one pending post of
            // hideRunnable.
            handler.removeCallbacks(this.hideRunnable);
            DialogManager toastManager = AppContextHolder.getDialogManager();
            DialogManager.dismissAll(toastManager);
            // Dismissing and then clearing the list leaves no dialog behind from the destroyed
            // activity.
            toastManager.items.clear();
            // restart the delayed task from zero
            this.delayMillis = 0L;
            this.destroyedAtMillis = SystemClock.elapsedRealtime();
            long delay = 0L + 100L;
            // delayMillis is reset to zero just above, so the post always runs about 100 ms after
            // this destroy.
            this.delayMillis += delay;
            handler.postDelayed(this.hideRunnable, this.delayMillis);
        }

    }

    @Override
    public void onPaused(HostContext host) {
    }

    @Override
    public void onPostCreated(HostContext host) {
    }

    @Override
    public void onPostDestroyed(HostContext host) {
    }

    @Override
    public void onPostPaused(HostContext host) {
    }

    @Override
    public void onPostResumed(HostContext host) {
    }

    @Override
    public void onActivityStateSaved(HostContext host, Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onPostStarted(HostContext host) {
    }

    @Override
    public void onPostStopped(HostContext host) {
    }

    @Override
    public void onPreCreated(HostContext host) {
    }

    @Override
    public void onPreDestroyed(HostContext host) {
    }

    @Override
    public void onPrePaused(HostContext host) {
    }

    @Override
    public void onPreResumed(HostContext host) {
    }

    @Override
    public void onPreSaveInstanceState(HostContext host, Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onPreStarted(HostContext host) {
    }

    @Override
    public void onPreStopped(HostContext host) {
    }

    @Override
    public void onResumed(HostContext host) {
        Activity activity = host.activity;
        Objects.toString(activity);
        String className = activity.getClass().getName();
        // Only activities seen in onActivityCreated have a state; others are skipped.
        currentHost.setValue(host);
        ActivityState state = (ActivityState)activityStates.get(className);
        if (state != null) {
            SystemClock.elapsedRealtime();
        }

    }

    @Override
    public void onSaveInstanceState(HostContext host, Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onStarted(HostContext host) {
    }

    @Override
    public void onStopped(HostContext host) {
    }
}
