package rock.paper.scissors;

import android.view.View;
import android.view.WindowInsets;

/** Window insets, with the view they were dispatched to when there is one; a TaskRunner's has none. */
public class Scheduler {
    public final WindowInsets insets;
    public final View view;

    /** Without insets: what a TaskRunner schedules its tasks with. */
    public Scheduler() {
        this(null, null);
    }

    public Scheduler(WindowInsets insets, View view) {
        this.insets = insets;
        this.view = view;
    }

    public static Scheduler wrap(WindowInsets insets, View view) {
        return new Scheduler(insets, view);
    }
}
