package rock.paper.scissors;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;

/**
 * A bar of views that can show one menu item's action view expanded: the other children are then
 * set aside in hiddenViews, and the navigation button collapses the item again.
 */
public class Toolbar extends FrameLayout {
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public View menuView;
    public View navButtonView;
    public View expandedActionView;
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    public ExpandedItemPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    /** Makes the button that collapses the expanded action view, once. */
    public void ensureNavButton() {
        if (navButtonView != null) {
            return;
        }
        ImageButton button = new ImageButton(getContext());
        ToolbarLayoutParams params = new ToolbarLayoutParams();
        // The button keeps the bar's vertical gravity but always sits at the start.
        params.gravity = Gravity.START | (gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // viewType 2, the kind ToolbarLayoutParams gives expanded action views.
        params.viewType = 2;
        button.setLayoutParams(params);
        button.setOnClickListener(new ClickDispatcher(1, this));
        // The button is made here but not added to the bar.
        navButtonView = button;
    }

    /** Redraws the bar after an action view was expanded or collapsed. */
    public void refreshMenuState() {
        // Only redraws; it does not request a new layout.
        invalidate();
    }
}
