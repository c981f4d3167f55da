package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * focusCatcher and socket are untyped. focusCatcher is cast to BroadcastReceiver or View, and
 * socket to ValueFlow or List of FocusItem, depending on the method. A mismatch throws
 * ClassCastException.
 */
public abstract class FocusKeyboardHelper {

    public Object focusCatcher;
    public final Object socket;

    public FocusKeyboardHelper(ValueFlow socket) {
        this.socket = socket;
    }
    public FocusKeyboardHelper(Object focusCatcher, Object socket) {
        this.focusCatcher = focusCatcher;
        this.socket = socket;
    }

    /**
     * Registers the broadcast receiver for the actions of {@link #createIntentFilter()}.
     */
    public final void register() {
        // unregister always leaves focusCatcher null, so each call creates a new FocusReceiver.
        // The receiver is never registered twice.
        unregister();
        IntentFilter intentFilter = createIntentFilter();
        // With no usable filter, this returns with any earlier receiver already removed.
        if (intentFilter == null || intentFilter.countActions() == 0) {
            return;
        }

        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) focusCatcher;
        if (broadcastReceiver == null) {
            broadcastReceiver = new FocusReceiver(this);
            this.focusCatcher = broadcastReceiver;
        }
        ((ValueFlow)socket).context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Gaining or losing window focus both run showSoftInput.
     */
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        showSoftInput();
    }

    public abstract void onDetach();

    /**
     * Unregisters the broadcast receiver, if one is registered.
     */
    public final void unregister() {
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) focusCatcher;
        if (broadcastReceiver != null) {
            try {
                ((ValueFlow)socket).context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException ignored) {/*it is already unregistered*/}
            // Cleared even when the receiver was already unregistered.
            focusCatcher = null;
        }
    }

    /**
     * Only fields whose view is the focusCatcher view get focus and the keyboard. If there is no
     * IME service, the field is skipped.
     */
    public final void showSoftInput(){
        // Here focusCatcher must be a non-null View, or this throws.
        clearFocusListener();
        List<FocusableInput> keyboardLinkedFields = (List<FocusableInput>) socket;
        for (FocusableInput field : keyboardLinkedFields) {
            View catcher = (View)focusCatcher;
            View input = field.view;
            Intrinsics.checkNotNullExpressionValue(input, "$this_apply");
            if (!Intrinsics.areEqual(catcher, input)) continue;
            InputMethodManager imm = (InputMethodManager) PluginUtils.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm==null) continue;
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            imm.showSoftInput(input,
                    0,
                    new SoftInputToggleReceiver(new Handler()));
            // Forces the keyboard open in addition to the request above.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void clearFocusListener() {
        ((View)focusCatcher).setOnFocusChangeListener(null);
    }

    public abstract int getFocusFlags();

    /**
     * @return The {@link IntentFilter} that the helper's receiver is registered with;
     * nothing is registered when it is null or has no actions.
     */
    public abstract IntentFilter createIntentFilter();

    /** The owner whose context the helper's receiver is registered with. */
    public static class ValueFlow {
        public final Context context;

        public ValueFlow(Context context) {
            this.context = context;
        }
    }
}
