package rock.paper.scissors;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputToggleReceiver extends ResultReceiver {
    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // Only results that leave the keyboard hidden toggle it; all other codes are ignored.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            InputMethodManager inputMethodManager = (InputMethodManager) PluginUtils.getHostActivity().getSystemService("input_method");
            // getSystemService may return null, in which case nothing is toggled.
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, 0);
            }
        }
    }

    protected SoftInputToggleReceiver() {
        // Built with no Handler: onReceiveResult runs on the thread that sends the result.
        super((Handler) null);
    }

    /** Results are handed to onReceiveResult on the handler's thread. */
    public SoftInputToggleReceiver(Handler handler) {
        super(handler);
    }
}
