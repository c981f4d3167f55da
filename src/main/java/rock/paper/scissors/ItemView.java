package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemView extends BaseItemView {
    public final TextView titleView;

    public final VmFactory leftButton;

    public final VmFactory rightButton;

    public final TextView detailView;
    public final RelativeLayout container;

    public ItemView(HostContext context) {
        super(context);
        TextView textView = new TextView(context);
        applyTextStyle(textView);
        // Minus two is WRAP_CONTENT, and rules 10 and 14 place the title at the top, centred
        // horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(10);
        layoutParams.addRule(14);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.parseColor("#FF666666"));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView = textView;
        VmFactory factory = new VmFactory(context);
        ((RelativeLayout) factory.root).setId(generateId());
        RelativeLayout root = (RelativeLayout) factory.root;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ApiClient.dpToPx(context, 114.0f), ApiClient.dpToPx(context, 40.0f));
        // Rules 20 and 12 put the left button at the start and bottom of the container.
        layoutParams2.addRule(20);
        layoutParams2.addRule(12);
        root.setLayoutParams(layoutParams2);
        factory.bindLeft();
        this.leftButton = factory;
        VmFactory factory2 = new VmFactory(context);
        ((RelativeLayout) factory2.root).setId(generateId());
        RelativeLayout root2 = (RelativeLayout) factory2.root;
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ApiClient.dpToPx(context, 114.0f), ApiClient.dpToPx(context, 40.0f));
        layoutParams3.addRule(12);
        // Rule 17 puts the right button after the left one, with a 12 dp gap between them.
        layoutParams3.addRule(17, ((RelativeLayout) factory.root).getId());
        layoutParams3.setMarginStart(dpToPx(12.0f));
        root2.setLayoutParams(layoutParams3);
        factory2.bindRight();
        this.rightButton = factory2;
        TextView textView2 = new TextView(context);
        applyTextStyle(textView2);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        // The detail text sits below the title and above the buttons (rules 3 and 2). The title
        // never gets an id here, so the rule 3 anchor relies on whatever id it already has.
        layoutParams4.addRule(3, textView.getId());
        layoutParams4.addRule(2, ((RelativeLayout) factory2.root).getId());
        layoutParams4.addRule(14);
        layoutParams4.setMargins(0, dpToPx(16.0f), 0, dpToPx(16.0f));
        textView2.setLayoutParams(layoutParams4);
        // 8388627 is the START and CENTER_VERTICAL gravity flags combined.
        textView2.setGravity(8388627);
        textView2.setTextSize(14.0f);
        textView2.setTextColor(Color.parseColor("#FF999999"));
        textView2.setVerticalScrollBarEnabled(true);
        // A scrolling movement method makes long detail text scroll within its bounded height
        // instead of pushing the buttons out.
        textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.detailView = textView2;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The card is a fixed 280 by 216 dp, centred in its parent by rule 13.
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(dpToPx(280.0f), dpToPx(216.0f));
        layoutParams5.addRule(13);
        relativeLayout.setLayoutParams(layoutParams5);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(Color.parseColor("#FFFFFFFF"));
        float dp = ApiClient.dpToPxRadius(context, 4.0f);
        // Eight values give the x and y radius for each of the four corners, all 4 dp here.
        gradientDrawable.setCornerRadii(new float[]{dp, dp, dp, dp, dp, dp, dp, dp});
        relativeLayout.setBackground(gradientDrawable);
        int dp2 = dpToPx(20.0f);
        relativeLayout.setPadding(dp2, dp2, dp2, dp2);
        this.container = relativeLayout;
        // getOverlay also sets the translucent dim backdrop as a side effect.
        getOverlay().addView(relativeLayout);
        relativeLayout.addView(textView);
        relativeLayout.addView(textView2);
        relativeLayout.addView((RelativeLayout) factory.root);
        relativeLayout.addView((RelativeLayout) factory2.root);
    }

    @Override
    public final RelativeLayout getContainer() {
        return this.container;
    }

    @Override
    public final RelativeLayout getOverlay() {
        // Every call re-applies a black backdrop at alpha 0x33, about 20 percent.
        RelativeLayout relativeLayout = this.rootLayout;
        relativeLayout.setBackgroundColor(Color.parseColor("#33000000"));
        return relativeLayout;
    }
}
