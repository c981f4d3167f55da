/*
 * Builds a dialog-style card holding a title, a scrollable detail text and two fixed-size buttons,
 * laid out with RelativeLayout rules inside a white rounded card with 20 dp padding. The
 * constructor gives both button roots generated ids so later rules can anchor to them. It then
 * adds the card to the overlay and the four children to the card. getOverlay tints the base root
 * translucent dark on every call, so the constructor's call both shades the backdrop and attaches
 * the card.
 */
package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemView extends BaseItemView {
    public final TextView titleView;

    /**
     * Wraps the left button's root layout, configured by bindLeft.
     */
    public final VmFactory leftButton;

    public final VmFactory rightButton;

    public final TextView detailView;
    public final RelativeLayout container;

    public ItemView(HostContext context) {
        super(context);
        TextView titleText = new TextView(context);
        // Shared styling runs first, so the size and colour set below win for those properties.
        applyTextStyle(titleText);
        // The title sits at the top, centred horizontally.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(titleParams);
        titleText.setTextSize(16.0f);
        titleText.setTextColor(Color.parseColor("#FF666666"));
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView = titleText;
        VmFactory leftFactory = new VmFactory(context);
        // The right button's END_OF rule anchors to this id.
        leftFactory.root.setId(generateId());
        RelativeLayout leftRoot = leftFactory.root;
        // Width check: two 114 dp buttons plus the 12 dp gap make 240 dp, exactly the card's 280
        // dp minus 2 × 20 dp padding.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ApiClient.dpToPx(context, 114.0f), ApiClient.dpToPx(context, 40.0f));
        // The left button sits at the start and bottom of the container.
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        leftRoot.setLayoutParams(leftParams);
        leftFactory.bindLeft();
        this.leftButton = leftFactory;
        VmFactory rightFactory = new VmFactory(context);
        // The detail text's ABOVE rule anchors to this id.
        rightFactory.root.setId(generateId());
        RelativeLayout rightRoot = rightFactory.root;
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ApiClient.dpToPx(context, 114.0f), ApiClient.dpToPx(context, 40.0f));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The right button comes after the left one, with a 12 dp gap between them.
        rightParams.addRule(RelativeLayout.END_OF, leftFactory.root.getId());
        rightParams.setMarginStart(dpToPx(12.0f));
        rightRoot.setLayoutParams(rightParams);
        rightFactory.bindRight();
        this.rightButton = rightFactory;
        TextView detailText = new TextView(context);
        applyTextStyle(detailText);
        RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The detail text sits below the title and above the buttons. The title never gets an id
        // here, so the BELOW anchor relies on whatever id it already has.
        detailParams.addRule(RelativeLayout.BELOW, titleText.getId());
        // Anchoring to the right button alone is enough, since both buttons share bottom alignment
        // and height.
        detailParams.addRule(RelativeLayout.ABOVE, rightFactory.root.getId());
        detailParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Vertical budget: 216 − 40 padding − 40 buttons − 32 margins leaves 104 dp for title plus
        // detail; longer detail text scrolls.
        detailParams.setMargins(0, dpToPx(16.0f), 0, dpToPx(16.0f));
        detailText.setLayoutParams(detailParams);
        detailText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        detailText.setTextSize(14.0f);
        detailText.setTextColor(Color.parseColor("#FF999999"));
        detailText.setVerticalScrollBarEnabled(true);
        detailText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.detailView = detailText;
        RelativeLayout card = new RelativeLayout(context);
        // The card is a fixed 280 by 216 dp, centred in its parent.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(dpToPx(280.0f), dpToPx(216.0f));
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#FFFFFFFF"));
        // Radii use ApiClient's helper, while padding and margins use the base class's dpToPx.
        float radius = ApiClient.dpToPxRadius(context, 4.0f);
        // Eight values give an x and y radius for each of the four corners, all 4 dp.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        card.setBackground(background);
        int padding = dpToPx(20.0f);
        card.setPadding(padding, padding, padding, padding);
        this.container = card;
        // Calling getOverlay also applies the translucent backdrop colour before the card is
        // attached.
        getOverlay().addView(card);
        card.addView(titleText);
        card.addView(detailText);
        card.addView(leftFactory.root);
        card.addView(rightFactory.root);
    }

    /**
     * Returns the card built in the constructor, not the tinted overlay.
     */
    @Override
    public final RelativeLayout getContainer() {
        return this.container;
    }

    @Override
    public final RelativeLayout getOverlay() {
        // Each call re-applies #33000000, black at alpha 0x33 (about 20%), so the tint holds
        // whenever this is called.
        RelativeLayout overlay = this.rootLayout;
        overlay.setBackgroundColor(Color.parseColor("#33000000"));
        return overlay;
    }
}
