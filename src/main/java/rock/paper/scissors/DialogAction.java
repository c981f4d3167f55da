package rock.paper.scissors;

import android.content.DialogInterface;

/** What a list dialog does with a tapped item: the listener told, and whether it stays open. */
public class DialogAction {
    /**
     * With keepOpen left at its default false, a tap closes the dialog.
     */
    public DialogInterface.OnClickListener listener;
    /** True keeps the dialog open after the tap (single-choice lists). */
    public boolean keepOpen;
}
