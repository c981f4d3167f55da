package rock.paper.scissors;

import android.view.Window;

import java.util.ArrayList;

/**
 * The window of a menu dialog, which is not focusable so that the game keeps its input, with the
 * text inputs in it that make it focusable while one of them has the focus.
 */
public final class WindowHolder {
    public final Window window;
    public final ArrayList focusables = new ArrayList();

    public WindowHolder(Window window) {
        this.window = window;
    }
}
