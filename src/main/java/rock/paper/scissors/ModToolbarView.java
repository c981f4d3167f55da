/*
 * Builds a white panel with rounded corners: a 52dp toolbar across the top and a list filling the
 * space below it. The toolbar holds a back icon at the start edge, a title just after it, a
 * minimize icon at the end edge and a 1dp divider along its bottom. The constructor creates every
 * view and exposes each one as a public final field. The panel is the inherited contentView, which
 * is added to the inherited rootLayout and then returned by getRoot.
 */
package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.solvoza.mod.R;

public final class ModToolbarView extends OverlayBindingBase {
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView minimizeButton;
    public final ListView listView;
    /**
     * Refers to the same RelativeLayout as the inherited contentView, assigned only after its
     * background is set.
     */
    public final RelativeLayout root;

    @Override
    public final RelativeLayout getRoot() {
        return root;
    }

    /**
     * Views are built in a fixed order: back button, title, divider, minimize button, toolbar,
     * list, panel. The title and list rules use the ids of views created before them.
     */
    public ModToolbarView(HostContext context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ImageView backButton = new ImageView(context);
        // applyCommonStyle runs before any rule refers to the view's id, since the title is placed END_OF
        // the back button and the list BELOW the toolbar.
        applyCommonStyle(backButton);
        backButton.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_back));
        // The icon is 24dp square, so CENTER_VERTICAL inside the 52dp toolbar leaves 14dp above
        // and below it.
        int buttonSize = dp(24.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.setMarginStart(dp(16.0F));
        backButton.setLayoutParams(params);
        this.backButton = backButton;

        TextView titleText = new TextView(context);
        applyCommonStyle(titleText);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The title starts after the back button's 16dp margin, 24dp width and its own 8dp margin,
        // so its text begins 48dp from the start edge.
        titleParams.addRule(RelativeLayout.END_OF, this.backButton.getId());
        titleParams.setMarginStart(dp(8.0F));
        titleText.setLayoutParams(titleParams);
        titleText.setTextSize(16.0F);
        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setText("MOD工具");
        this.titleText = titleText;

        // Divider along the bottom edge of the toolbar
        View line = new View(context);
        // The height is 1dp, converted through ApiClient.dpToPx. No applyCommonStyle call is made
        // because no rule refers to this view.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ApiClient.dpToPx(context, 1.0F));
        lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        line.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        line.setLayoutParams(lineParams);

        ImageView minimizeButton = new ImageView(context);
        applyCommonStyle(minimizeButton);
        RelativeLayout.LayoutParams minimizeParams = new RelativeLayout.LayoutParams(dp(24.0F), dp(24.0F));
        minimizeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        minimizeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        minimizeParams.setMarginEnd(dp(16.0F));
        minimizeButton.setLayoutParams(minimizeParams);
        minimizeButton.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_minimize));
        this.minimizeButton = minimizeButton;

        RelativeLayout toolBar = new RelativeLayout(context);
        applyCommonStyle(toolBar);
        // The toolbar is a fixed 52dp tall and pinned to the panel's top edge.
        RelativeLayout.LayoutParams toolBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52.0F));
        toolBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        toolBar.setLayoutParams(toolBarParams);
        toolBar.addView(this.backButton);
        toolBar.addView(this.titleText);
        toolBar.addView(this.minimizeButton);
        toolBar.addView(line);

        ListView listView = new ListView(context);
        applyCommonStyle(listView);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // BELOW uses the toolbar's id, so the MATCH_PARENT list fills only the height left under
        // the toolbar.
        listParams.addRule(RelativeLayout.BELOW, toolBar.getId());
        listView.setLayoutParams(listParams);
        // Leaves 4dp of space under the last row.
        listView.setPadding(0, 0, 0, dp(4.0F));
        this.listView = listView;

        RelativeLayout panelLayout = this.contentView;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#FFFFFFFF"));
        float radius = ApiClient.dpToPxRadius(this.context, 4.0F);
        // GradientDrawable takes eight values, an x and y radius for each corner: top-left,
        // top-right, bottom-right, bottom-left. All eight are the same 4dp value, so every corner
        // is rounded evenly.
        background.setCornerRadii(new float[] {radius, radius, radius, radius, radius, radius, radius, radius});
        panelLayout.setBackground(background);
        this.root = panelLayout;

        // The panel is attached to the inherited root layout first. The toolbar is then added
        // before the list, so it comes first in child order.
        this.rootLayout.addView(this.root);
        this.root.addView(toolBar);
        this.root.addView(this.listView);
    }
}
