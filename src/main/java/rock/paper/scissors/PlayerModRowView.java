package rock.paper.scissors;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A player-mod row: the item's name and an arrow; the whole row (contentHolder) is tapped. */
public final class PlayerModRowView extends BaseRowView {
    public final View contentHolder;

    public PlayerModRowView(HostContext context) {
        super(context);
        TextView arrow = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_END and setMarginEnd follow layout direction, so in right-to-left layouts
        // the arrow and its margin sit on the left.
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMarginEnd(ApiClient.dpToPx(context, 16.0F));
        arrow.setLayoutParams(params);
        arrow.setText("\u203a");
        arrow.setTextSize(20.0F);
        arrow.setTextColor(Color.parseColor("#FF999999"));
        // Children draw in the order added: the arrow is drawn under contentView and bottomView
        // wherever they overlap.
        rowLayout.addView(arrow);
        rowLayout.addView(contentView);
        rowLayout.addView(bottomView);
        // The whole row is the tap target, not only contentView.
        contentHolder = rowLayout;
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return rowLayout;
    }
}
