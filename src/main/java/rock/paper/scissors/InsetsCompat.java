package rock.paper.scissors;

import android.view.View;
import android.view.WindowInsets;

/** One way of reading a Scheduler's platform insets. */
public abstract class InsetsCompat {
    public final Scheduler host;
    /**
     * Fixed at construction, so one instance always describes the same insets.
     */
    public final WindowInsets insets;

    public InsetsCompat(Scheduler host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    /** The insets now belong to this view. */
    public abstract void onAttachedToView(View view);
}
