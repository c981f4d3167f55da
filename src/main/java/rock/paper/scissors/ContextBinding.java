package rock.paper.scissors;

import android.widget.RelativeLayout;

/** BlankOverlayDialog's views: the frame and its empty panel. */
public final class ContextBinding extends LayoutBinding {
    public ContextBinding(HostContext context) {
        super(context);
        // The panel is added to the frame, yet getRoot returns the panel, not the frame.
        rootLayout.addView(contentView);
    }

    @Override
    public RelativeLayout getRoot() {
        return contentView;
    }
}
