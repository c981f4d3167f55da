package rock.paper.scissors;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The views of a full-screen dialog: a frame that fills the window (rootLayout, the dialog's content
 * view) and the panel in it (contentView) that the subclass fills. The panel is moved inside the
 * frame by its margins.
 */
public abstract class OverlayBindingBase {
    public final HostContext context;
    public final RelativeLayout rootLayout;
    public final RelativeLayout contentView;

    public OverlayBindingBase(HostContext context) {
        this.context = context;
        // Both layouts exist before a subclass constructor runs, so subclasses can add views to
        // contentView.
        rootLayout = new RelativeLayout(context);
        // Full-size params let the frame cover the whole window.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = new RelativeLayout(context);
        // RelativeLayout params are needed because setPosition casts them to move the panel by
        // margins.
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(dp(300.0F), dp(320.0F)));
    }

    public final int dp(float dp) {
        return ApiClient.dpToPx(context, dp);
    }

    /** Gives the view an id of its own, which the RelativeLayout rules of its siblings refer to. */
    public final void applyCommonStyle(View view) {
        view.setId(View.generateViewId());
    }

    public abstract RelativeLayout getRoot();

    /** Puts the panel's top-left corner at left, top in the frame. */
    public final void setPosition(int left, int top) {
        // The cast holds only while contentView keeps the RelativeLayout params set in the
        // constructor.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // Setting the same margins again would only ask for another layout pass.
        if (params.leftMargin != left || params.topMargin != top) {
            params.leftMargin = left;
            params.topMargin = top;
            contentView.setLayoutParams(params);
        }
    }
}
