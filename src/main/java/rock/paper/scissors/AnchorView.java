package rock.paper.scissors;

import android.content.Context;
import android.view.View;

/**
 * The view an overflow menu opens from.
 */
public class AnchorView extends View {
    /**
     * There is only the plain-context constructor, so this view can't be inflated from XML.
     */
    public AnchorView(Context context) {
        super(context);
    }
}
