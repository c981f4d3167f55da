package rock.paper.scissors;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a card dialog over the game (ItemView): the full-screen frame (rootLayout), dimmed
 * by getOverlay, and the card in it (getContainer), with the helpers the card is built with.
 */
public abstract class BaseItemView extends OverlayBindingBase {

    public BaseItemView(HostContext context) {
        super(context);
    }

    /** Gives a text view an id of its own, which its siblings' RelativeLayout rules refer to. */
    public final void applyTextStyle(TextView view) {
        applyCommonStyle(view);
    }

    public final int generateId() {
        // Ids from View.generateViewId never clash with ids from resources.
        return View.generateViewId();
    }

    public final int dpToPx(float dp) {
        return dp(dp);
    }

    public abstract RelativeLayout getContainer();

    public abstract RelativeLayout getOverlay();

    /**
     * The root handed to the base is the card, not the full-screen frame.
     */
    @Override
    public final RelativeLayout getRoot() {
        return getContainer();
    }
}
