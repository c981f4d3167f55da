package rock.paper.scissors;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

/** A switch row: the item's name and, at the row's end, a Switch showing its state. */
public final class SwitchRowView extends BaseRowView {
    public final Switch switchView;

    public SwitchRowView(HostContext context) {
        super(context);
        switchView = new Switch(context);
        prepareView(switchView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        // A 16dp gap from the row's end, in pixels for this density.
        params.setMarginEnd(ApiClient.dpToPx(context, 16.0F));
        switchView.setLayoutParams(params);
        // The switch is added first, so contentView and bottomView are drawn over it where they
        // overlap.
        rowLayout.addView(switchView);
        rowLayout.addView(contentView);
        rowLayout.addView(bottomView);
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return rowLayout;
    }
}
