package rock.paper.scissors;

import android.view.View;
import android.widget.RelativeLayout;

public final class SubMenuHolder extends BaseRowView {

    public final ActionButtonHolder button;
    public final RelativeLayout container;

    public SubMenuHolder(HostContext hostContext) {
        super(hostContext);
        ActionButtonHolder buttonHolder = new ActionButtonHolder(hostContext);
        View value = (RelativeLayout) buttonHolder.layout;
        // -2 is WRAP_CONTENT, so the width fits the button and the height is fixed at 28dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, ApiClient.dpToPx(hostContext, 28.0f));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.setMarginEnd(ApiClient.dpToPx(hostContext, 16.0f));
        value.setLayoutParams(layoutParams);
        // Horizontal padding only: 12dp each side, with none above or below.
        value.setPadding(ApiClient.dpToPx(hostContext, 12.0f), 0, ApiClient.dpToPx(hostContext, 12.0f), 0);
        buttonHolder.setup();
        this.button = buttonHolder;
        RelativeLayout rootView = this.rowLayout;
        // The order of adding sets drawing order: the button goes first, so content and view are
        // drawn over it where they overlap.
        rootView.addView(value);
        rootView.addView(this.contentView);
        rootView.addView(this.bottomView);
        this.container = rootView;
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return this.container;
    }
}
