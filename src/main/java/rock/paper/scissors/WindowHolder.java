package rock.paper.scissors;

import android.view.Window;

import java.util.ArrayList;

/**
 * A dialog's window. For a menu dialog, which is not focusable so that the game keeps its input,
 * it keeps the text inputs that make it focusable while one of them has the focus; for the
 * certification's screens, the re-hide of the system bars waiting to run, if any.
 */
public final class WindowHolder {
    public final Window window;
    /**
     * While this holds any input, the menu window stays focusable.
     */
    public final ArrayList focusables = new ArrayList();
    /**
     * Null when no re-hide is waiting.
     */
    public HideSystemBarsTask requests;

    public WindowHolder(Window window) {
        this.window = window;
    }
}
