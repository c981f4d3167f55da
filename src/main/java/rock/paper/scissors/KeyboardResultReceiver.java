/*
 * Receives the result of a soft-keyboard request and, if the keyboard ended up hidden, toggles it
 * through the InputMethodManager of the stored context.
 */
package rock.paper.scissors;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardResultReceiver extends ResultReceiver {
    public final Context context;

    public KeyboardResultReceiver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only the two hidden outcomes trigger a toggle, which flips the keyboard back to shown;
        // every other result code is ignored.
        if(resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, and in that case nothing is toggled.
            if(manager != null) {
                manager.toggleSoftInput(0, 0);
            }
        }
    }
}
