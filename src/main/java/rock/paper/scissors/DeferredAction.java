/*
 * Runs one of several deferred jobs chosen by kind, with the job's inputs held in target and
 * argument and cast inside run to the types that job expects. Kind 0 shows an overflow popup for a
 * presenter, kinds 1 and 2 store a token on or unregister recreation callbacks, kind 3 calls a
 * stop method through reflection, kind 4 sends a GET through the log producer HTTP tool, and kind
 * 5 dispatches an event. Any other kind resumes a coroutine continuation with an error built from
 * an exception. All fields are final, so one instance always repeats the same job.
 */
package rock.paper.scissors;

import android.app.Application;
import android.view.View;

import com.aliyun.sls.android.producer.LogProducerHttpTool;

import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run; values 0 to 5 have their own case and every other value falls to
     * the continuation case.
     */
    public final int kind;
    /**
     * Its type depends on kind: a popup, callbacks object, application, activity-like receiver,
     * URL string, dispatcher or continuation.
     */
    public final Object target;
    public final Object argument;

    /**
     * The first argument is stored in target and the value in argument; each case casts them to
     * what its job needs.
     */
    public DeferredAction(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.argument = value;
    }

    /**
     * The popup form always uses kind 0, with the presenter in argument and the popup in
     * target.
     */
    public DeferredAction(PopupPresenter presenter, OverflowPopup popup) {
        this.kind = 0;
        this.argument = presenter;
        this.target = popup;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object first = this.target;
        Object second = this.argument;
        // Starts true so a popup that is already showing is still recorded as the presenter's
        // shown popup.
        boolean shown = true;
        switch (i) {
            case 0:
                PopupPresenter presenter = (PopupPresenter) second;
                // The host's callback is told the mode changed before any attempt to show the
                // popup.
                MenuBuilder viewHost = presenter.host;
                if (viewHost != null) {
                    HostCallback hostCallback = viewHost.callback;
                    if (hostCallback != null) {
                        hostCallback.onModeChanged(viewHost);
                    }
                }
                View view = presenter.menuView;
                // A null window token means the menu view is not attached, so the popup is neither
                // shown nor recorded.
                if (view != null && view.getWindowToken() != null) {
                    OverflowPopup popup = (OverflowPopup) first;
                    // Only show the popup when it is not already showing and has an anchor
                    if (!popup.isShowing()) {
                        if (popup.anchorView == null) {
                            shown = false;
                        } else {
                            popup.show(0, 0, false, false);
                        }
                    }
                    // The popup is recorded as shown unless it was not showing and had
                    // no anchor view.
                    if (shown) {
                        presenter.shownPopup = popup;
                    }
                }
                // Cleared on every path through this case, whether or not the popup was shown.
                presenter.pendingOpen = null;
                return;
            case 1:
                ((RecreationCallbacks) first).token = second;
                return;
            case 2:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
                return;
            case 3:
                try {
                    // The variant that takes a reason string is preferred, and the two-argument
                    // stopMethod is the fallback when it is null.
                    Method method = ActivityRecreator.stopWithReasonMethod;
                    if (method != null) {
                        method.invoke(first, new Object[]{second, Boolean.valueOf(false), "AppCompat recreation"});
                    } else {
                        ActivityRecreator.stopMethod.invoke(first, new Object[]{second, Boolean.valueOf(false)});
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only an exception of exactly class RuntimeException whose message starts
                    // with "Unable to stop" is rethrown; subclasses, other messages and every
                    // other Throwable are swallowed.
                    if (e.getClass() != RuntimeException.class || (e.getMessage() == null || !e.getMessage().startsWith("Unable to stop"))) {
                        return;
                    }
                    throw e;
                } catch (Throwable ignored) {
                    return;
                }
            case 4:
                // Sends the URL in target with method GET, the string array from argument and an
                // empty byte body.
                LogProducerHttpTool.android_http_post((String) first, "GET", (String[]) second, new byte[0]);
                return;
            case 5:
                ((Dispatcher) first).dispatch((DispatchEvent) second);
                return;
            default:
                ((Continuation) first).resumeWith(NotifierSupport.toErrorCause((Exception) second));
                return;
        }
    }
}
