package rock.paper.scissors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the broadcasts a FocusKeyboardHelper registered for to its onDetach.
 */
public final class FocusReceiver extends BroadcastReceiver {
    public final FocusKeyboardHelper helper;

    public FocusReceiver(FocusKeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast received leads to onDetach; the intent's action is not checked.
        this.helper.onDetach();
    }
}
