package rock.paper.scissors;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A menu row: a 48dp line (rowLayout) with the item's name at its start (contentView) and a
 * divider along its bottom (bottomView). Each row kind adds its own controls, and these views, in
 * the order they draw.
 */
public abstract class BaseRowView {
    public final HostContext context;
    public final RelativeLayout rowLayout;
    public final TextView contentView;
    public final View bottomView;

    public BaseRowView(HostContext context) {
        this.context = context;
        rowLayout = new RelativeLayout(context);
        // The row is full width and a fixed 48dp high, which is 144px at density 3.0.
        rowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ApiClient.dpToPx(context, 48.0F)));

        contentView = new TextView(context);
        // Each view needs its id before a subclass's RelativeLayout rules refer to it.
        prepareView(contentView);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_START follows layout direction: left for left-to-right text, right for
        // right-to-left.
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        nameParams.setMarginStart(ApiClient.dpToPx(context, 16.0F));
        contentView.setLayoutParams(nameParams);
        contentView.setTextSize(14.0F);
        contentView.setTextColor(Color.parseColor("#FF333333"));
        // A long name stays on one line and ends in an ellipsis.
        contentView.setMaxLines(1);
        contentView.setEllipsize(TextUtils.TruncateAt.END);

        bottomView = new View(context);
        prepareView(bottomView);
        // A 1dp divider across the full width, pinned to the bottom.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ApiClient.dpToPx(context, 1.0F));
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setLayoutParams(dividerParams);
        bottomView.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
    }

    public final int generateViewId() {
        return View.generateViewId();
    }

    /** Gives the view an id of its own, which the RelativeLayout rules of its siblings refer to. */
    public final void prepareView(View view) {
        view.setId(generateViewId());
    }

    public abstract RelativeLayout getRootLayout();
}
