package rock.paper.scissors;

import android.app.Dialog;
import android.content.Context;

/** A dialog that its list's listeners may close. */
public class ClosableDialog extends Dialog {
    public ClosableDialog(Context context) {
        super(context);
    }

    /**
     * Goes through dismiss(), so dismiss listeners run as for any other close.
     */
    public void closeDialog() {
        dismiss();
    }
}
