package rock.paper.scissors;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputToggleReceiver extends ResultReceiver {
    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        // Only result codes 1 and 3 toggle the soft keyboard; all other codes are ignored.
        if (i == 1 || i == 3) {
            InputMethodManager inputMethodManager = (InputMethodManager) FontProvider.getHostActivity().getSystemService("input_method");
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
