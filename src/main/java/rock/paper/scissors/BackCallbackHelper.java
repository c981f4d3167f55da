/*
 * Registers and unregisters back-invocation callbacks through static methods that take plain
 * Objects and cast them to the platform types; createCallback adapts a Runnable.
 */
package rock.paper.scissors;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper {
    public static void registerCallback(Object dispatcher, int priority, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public static OnBackInvokedCallback createCallback(final Runnable callback) {
        // Each back invocation runs the given Runnable.
        return callback::run;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
