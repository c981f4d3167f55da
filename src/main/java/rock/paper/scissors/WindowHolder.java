package rock.paper.scissors;

import android.view.Window;

/** A dialog's window and the re-hide of its system bars waiting to run, if any. */
public final class WindowHolder {
    public final Window window;
    public PendingTask requests;

    public WindowHolder(Window window) {
        this.window = window;
    }
}
