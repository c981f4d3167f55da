package rock.paper.scissors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that holds the views of a host's fragments.
 */
public final class FragmentView extends FrameLayout {
    public final FragmentHost host;

    public FragmentView(Context context, AttributeSet attrs, FragmentHost host) {
        super(context, attrs);
        // The host is kept as given; this view neither creates nor finishes it.
        this.host = host;
    }
}
