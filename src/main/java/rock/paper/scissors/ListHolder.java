package rock.paper.scissors;

import android.os.Handler;

/** An item of a dialog's list with the handler that its taps are sent to. */
public class ListHolder {
    public final Handler handler;
    public final Object item;

    /**
     * Both are fixed at construction; taps for item go to handler.
     */
    public ListHolder(Handler handler, Object item) {
        this.handler = handler;
        this.item = item;
    }
}
