package rock.paper.scissors;

import android.view.View;
import android.widget.RelativeLayout;

/** A sub-menu row: the item's name and, at the row's end, a button showing the item's text. */
public final class SubMenuRowView extends BaseRowView {

    public final ActionButtonHolder button;
    public final RelativeLayout container;

    public SubMenuRowView(HostContext hostContext) {
        super(hostContext);
        ActionButtonHolder buttonHolder = new ActionButtonHolder(hostContext);
        // The holder's layout is the view placed in the row, and the holder itself is kept as
        // button.
        View buttonView = buttonHolder.layout;
        // The width fits the button and the height is fixed at 28dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ApiClient.dpToPx(hostContext, 28.0f));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // A 16dp gap between the button and the row's end.
        layoutParams.setMarginEnd(ApiClient.dpToPx(hostContext, 16.0f));
        buttonView.setLayoutParams(layoutParams);
        // Horizontal padding only: 12dp each side, with none above or below.
        buttonView.setPadding(ApiClient.dpToPx(hostContext, 12.0f), 0, ApiClient.dpToPx(hostContext, 12.0f), 0);
        // Called once the layout params and padding are in place.
        buttonHolder.setup();
        this.button = buttonHolder;
        RelativeLayout rootView = this.rowLayout;
        // The order of adding sets drawing order: the button goes first, so content and view are
        // drawn over it where they overlap.
        rootView.addView(buttonView);
        rootView.addView(this.contentView);
        rootView.addView(this.bottomView);
        // container is rowLayout itself, and it is what getRootLayout returns.
        this.container = rootView;
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return this.container;
    }
}
