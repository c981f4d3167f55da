package rock.paper.scissors;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A state label row: the item's name and, at the row's end, its state text. */
public final class StateLabelRowView extends BaseRowView {
    public final TextView stateText;

    public StateLabelRowView(HostContext context) {
        super(context);
        stateText = new TextView(context);
        prepareView(stateText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        // A 16dp end margin, converted to pixels for this context's density.
        params.setMarginEnd(ApiClient.dpToPx(context, 16.0F));
        stateText.setLayoutParams(params);
        stateText.setTextSize(12.0F);
        stateText.setTextColor(Color.parseColor("#FF999999"));
        // The order of adding sets drawing order: stateText goes first, so contentView and
        // bottomView are drawn over it where they overlap.
        rowLayout.addView(stateText);
        rowLayout.addView(contentView);
        rowLayout.addView(bottomView);
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return rowLayout;
    }
}
