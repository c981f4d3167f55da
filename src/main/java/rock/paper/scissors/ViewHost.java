/*
 * Builds an overlay panel in code: a 52dp header holding a back icon, a title, a minimize icon and
 * a bottom divider, above a RecyclerView that fills the rest. The constructor does all the work in
 * one pass and places each view with RelativeLayout rules. The inherited contentView becomes the
 * panel: it gets a white rounded background, goes into the inherited rootLayout, and holds the
 * header and the list. The buttons, title and list are exposed as public final fields.
 */
package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.mod.R;

public final class ViewHost extends OverlayBindingBase {

    /**
     * Same object as the inherited contentView, assigned once its rounded background is set.
     */
    public final RelativeLayout root;

    public final ImageView backButton;

    public final TextView title;

    public final ImageView minimizeButton;

    public final RecyclerView content;

    public ViewHost(HostContext context) {
        super(context);

        // Back button
        ImageView backButton = new ImageView(context);
        applyCommonStyle(backButton);
        backButton.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_back));
        int iconSize = dp(24.0F);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        backParams.setMarginStart(dp(16.0F));
        backButton.setLayoutParams(backParams);
        this.backButton = backButton;

        // Title
        TextView title = new TextView(context);
        applyCommonStyle(title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The rule finds the back button by its id, so the title lands beside it only if that id
        // is valid and unique among the header's children.
        titleParams.addRule(RelativeLayout.END_OF, this.backButton.getId());
        titleParams.setMarginStart(dp(8.0F));
        title.setLayoutParams(titleParams);
        // The float setTextSize is in scaled pixels, so the title follows the user's font-size
        // setting.
        title.setTextSize(16.0F);
        title.setTextColor(Color.parseColor("#FF333333"));
        title.setText("MOD工具");
        this.title = title;

        // Divider
        View divider = new View(context);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ApiClient.dpToPx(context, 1.0F));
        dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Aligned to the header's bottom, so the line runs along the lower edge of the 52dp bar.
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        divider.setLayoutParams(dividerParams);

        // Minimize button
        ImageView minimizeButton = new ImageView(context);
        applyCommonStyle(minimizeButton);
        // A 16dp square, smaller than the 24dp back icon; its 16dp end margin mirrors the back
        // button's 16dp start inset.
        RelativeLayout.LayoutParams minimizeParams = new RelativeLayout.LayoutParams(dp(16.0F), dp(16.0F));
        minimizeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        minimizeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        minimizeParams.setMarginEnd(dp(16.0F));
        minimizeButton.setLayoutParams(minimizeParams);
        minimizeButton.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_minimize));
        this.minimizeButton = minimizeButton;

        // Header bar
        RelativeLayout headerLayout = new RelativeLayout(context);
        applyCommonStyle(headerLayout);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52.0F));
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.addView(this.backButton);
        headerLayout.addView(this.title);
        headerLayout.addView(this.minimizeButton);
        // All four children are positioned relative to this header, so each CENTER_VERTICAL
        // centers within its 52dp height.
        headerLayout.addView(divider);

        // Content area
        RecyclerView contentArea = new RecyclerView(context);
        applyCommonStyle(contentArea);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Placed below the header by the header's id; with MATCH_PARENT height it takes what
        // remains, e.g. a 400dp panel leaves 348dp for the list.
        contentParams.addRule(RelativeLayout.BELOW, headerLayout.getId());
        contentArea.setLayoutParams(contentParams);
        // The 4dp bottom padding equals the 4dp corner radius set below.
        contentArea.setPadding(0, 0, 0, dp(4.0F));
        this.content = contentArea;

        // Round background drawable
        RelativeLayout panel = this.contentView;
        GradientDrawable roundBg = new GradientDrawable();
        roundBg.setShape(GradientDrawable.RECTANGLE);
        roundBg.setColor(Color.parseColor("#FFFFFFFF"));
        float radius = ApiClient.dpToPxRadius(this.context, 4.0F);
        // GradientDrawable takes eight values, an x and y radius per corner from top-left
        // clockwise, so all four corners are equally rounded.
        roundBg.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        panel.setBackground(roundBg);
        root = panel;

        rootLayout.addView(root);
        // Header and list must both be children of root, because the BELOW rule only resolves
        // against siblings.
        root.addView(headerLayout);
        root.addView(content);
    }

    @Override
    public final RelativeLayout getRoot() {
        return root;
    }
}
