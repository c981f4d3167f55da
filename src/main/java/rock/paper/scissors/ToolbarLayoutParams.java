package rock.paper.scissors;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A toolbar child's layout: its gravity and which kind of child it is (2 for an expanded action view). */
public class ToolbarLayoutParams extends FrameLayout.LayoutParams {
    public int viewType;

    public ToolbarLayoutParams() {
        // Wraps its width and fills the bar's height, at the start and centred vertically.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
