/*
 * An InsetsCompat variant whose view-attach hook does nothing. CONSUMED wraps the platform's
 * consumed WindowInsets with no view.
 */
package rock.paper.scissors;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedWindowInsets extends InsetsCompat {

    public ConsumedWindowInsets(Scheduler wrapped, WindowInsets toCompat) {
        super(wrapped, toCompat);
    }

    @Override
    public final void onAttachedToView(View v) {
        //ignore view attached.
    }

    public static final Scheduler CONSUMED = Scheduler.wrap(WindowInsets.CONSUMED, null);
}
