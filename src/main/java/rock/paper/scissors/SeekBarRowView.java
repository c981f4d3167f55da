/*
 * Builds a settings row in code with two parts. A 48dp header holds the inherited name label, a
 * grey one-line hint after it and an action button at the end. Beneath it sits a slider row with
 * reduce and add icon buttons on either side of a restyled SeekBar. The constructor creates each
 * child, sets its RelativeLayout rules, then nests them all into the inherited rowLayout. The
 * slider row starts GONE, so only the header shows until a caller changes that row's visibility.
 */
package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvoza.mod.R;

public final class SeekBarRowView extends BaseRowView {
    /**
     * The child views are public final fields, so callers reach them directly to set text,
     * visibility or listeners after construction.
     */
    public final TextView hintText;
    public final RelativeLayout sliderRow;
    public final SeekBar seekBar;
    public final CenteredIconView addButton;
    public final CenteredIconView reduceButton;
    public final ActionButtonHolder actionButton;
    /**
     * Same object as the inherited rowLayout (the outer row), not the 48dp header that the
     * constructor builds in the local variable root.
     */
    public final RelativeLayout rootLayout;

    public SeekBarRowView(HostContext context) {
        super(context);
        TextView hint = new TextView(context);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Places the hint after the inherited name label, so the label must already have an id when
        // this rule is added.
        hintParams.addRule(RelativeLayout.END_OF, contentView.getId());
        // The hint keeps a 4dp gap from the label and pads its text 4dp sideways and 2dp top and
        // bottom.
        hintParams.setMarginStart(ApiClient.dpToPx(context, 4.0F));
        hint.setPadding(ApiClient.dpToPx(context, 4.0F), ApiClient.dpToPx(context, 2.0F),
                ApiClient.dpToPx(context, 4.0F), ApiClient.dpToPx(context, 2.0F));
        hint.setLayoutParams(hintParams);
        prepareView(hint);
        hint.setTextSize(10.0F);
        hint.setTextColor(Color.parseColor("#FF999999"));
        // One line with an end ellipsis, so a long hint is cut off with a trailing ellipsis
        // instead of making the header taller.
        hint.setMaxLines(1);
        hint.setEllipsize(TextUtils.TruncateAt.END);
        hintText = hint;

        ActionButtonHolder action = new ActionButtonHolder(context);
        View btn = action.layout;
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ApiClient.dpToPx(context, 28.0F));
        btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Pinned to the header's end with a 16dp margin and a fixed 28dp height, centred
        // vertically in the 48dp header.
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        btnParams.setMarginEnd(ApiClient.dpToPx(context, 16.0F));
        btn.setLayoutParams(btnParams);
        btn.setPadding(ApiClient.dpToPx(context, 12.0F), 0, ApiClient.dpToPx(context, 12.0F), 0);
        // setup() runs only after the button's layout params and padding are set.
        action.setup();
        actionButton = action;

        RelativeLayout root = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ApiClient.dpToPx(context, 48.0F));
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.setLayoutParams(rootParams);
        prepareView(root);
        root.addView(btn);
        root.addView(hintText);
        // Adding contentView attaches the inherited label to this header; Android's addView throws
        // IllegalStateException if that view already has a parent.
        root.addView(contentView);

        CenteredIconView reduce = new CenteredIconView(context);
        View reduceView = reduce.container;
        // Both icon buttons get generated ids because the SeekBar's END_OF and START_OF rules
        // anchor on them.
        reduceView.setId(generateViewId());
        RelativeLayout.LayoutParams smallBtnParams = new RelativeLayout.LayoutParams(
                ApiClient.dpToPx(context, 28.0F), ApiClient.dpToPx(context, 28.0F));
        smallBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        smallBtnParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        reduceView.setLayoutParams(smallBtnParams);
        reduce.applyGrayBackground();
        reduce.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_reduce_default));
        reduceButton = reduce;

        CenteredIconView add = new CenteredIconView(context);
        View addView = add.container;
        addView.setId(generateViewId());
        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(
                ApiClient.dpToPx(context, 28.0F), ApiClient.dpToPx(context, 28.0F));
        addParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView.setLayoutParams(addParams);
        add.applyGrayBackground();
        add.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_add_default));
        addButton = add;

        SeekBar bar = new SeekBar(context);
        RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sliderParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The bar stretches between the two 28dp buttons with 16dp margins on each side, so it is
        // 88dp narrower than the slider row.
        sliderParams.addRule(RelativeLayout.END_OF, reduceView.getId());
        sliderParams.addRule(RelativeLayout.START_OF, addView.getId());
        sliderParams.setMargins(ApiClient.dpToPx(context, 16.0F), 0, ApiClient.dpToPx(context, 16.0F), 0);
        bar.setLayoutParams(sliderParams);
        // Turning off the split track keeps the track drawn in one piece under the thumb, with no
        // gap cut around it.
        bar.setSplitTrack(false);
        bar.setIndeterminate(false);
        // Values run from 0 to 10 and start at 5, so the progress layer is first clipped to half
        // its width.
        bar.setMax(10);
        bar.setProgress(5);
        GradientDrawable primaryTrack = new GradientDrawable();
        primaryTrack.setShape(GradientDrawable.RECTANGLE);
        primaryTrack.setColor(Color.parseColor("#FFADD8FF"));
        float primaryRadius = ApiClient.dpToPxRadius(context, 4.0F);
        primaryTrack.setCornerRadii(new float[]{primaryRadius, primaryRadius, primaryRadius, primaryRadius,
                primaryRadius, primaryRadius, primaryRadius, primaryRadius});
        GradientDrawable backgroundTrack = new GradientDrawable();
        backgroundTrack.setShape(GradientDrawable.RECTANGLE);
        backgroundTrack.setColor(Color.parseColor("#FFADD8FF"));
        float backgroundRadius = ApiClient.dpToPxRadius(context, 4.0F);
        backgroundTrack.setCornerRadii(new float[]{backgroundRadius, backgroundRadius, backgroundRadius, backgroundRadius,
                backgroundRadius, backgroundRadius, backgroundRadius, backgroundRadius});
        backgroundTrack.setSize(ApiClient.dpToPx(context, 240.0F), ApiClient.dpToPx(context, 4.0F));
        GradientDrawable progressTrack = new GradientDrawable();
        progressTrack.setShape(GradientDrawable.RECTANGLE);
        progressTrack.setColor(Color.parseColor("#FF7FBCF5"));
        float progressRadius = ApiClient.dpToPxRadius(context, 4.0F);
        progressTrack.setCornerRadii(new float[]{progressRadius, progressRadius, progressRadius, progressRadius,
                progressRadius, progressRadius, progressRadius, progressRadius});
        progressTrack.setSize(ApiClient.dpToPx(context, 240.0F), ApiClient.dpToPx(context, 4.0F));
        // ProgressBar finds these layers by the ids set below. It draws the background layer in
        // full and sets each ClipDrawable's level from its value: progress 5 of 10 gives level
        // 5000 of 10000 and shows the left half. The secondary layer stays at level 0 unless a
        // secondary progress is set.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                primaryTrack,
                new ClipDrawable(backgroundTrack, Gravity.START, ClipDrawable.HORIZONTAL),
                new ClipDrawable(progressTrack, Gravity.START, ClipDrawable.HORIZONTAL),
        });
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        // Each layer is inset 6dp top and bottom, so the 4dp tracks plus 12dp of insets take up
        // 16dp, the thumb's height, and the line sits centred on the thumb.
        layers.setLayerInset(0, 0, ApiClient.dpToPx(context, 6.0F), 0, ApiClient.dpToPx(context, 6.0F));
        layers.setLayerInset(1, 0, ApiClient.dpToPx(context, 6.0F), 0, ApiClient.dpToPx(context, 6.0F));
        layers.setLayerInset(2, 0, ApiClient.dpToPx(context, 6.0F), 0, ApiClient.dpToPx(context, 6.0F));
        bar.setProgressDrawable(layers);
        GradientDrawable thumb = new GradientDrawable();
        // GradientDrawable ignores corner radii for an OVAL, so the thumb is a 16dp circle with a
        // white fill and a 4dp ring.
        thumb.setShape(GradientDrawable.OVAL);
        float thumbRadius = ApiClient.dpToPxRadius(context, 0.0F);
        thumb.setCornerRadii(new float[]{thumbRadius, thumbRadius, thumbRadius, thumbRadius,
                thumbRadius, thumbRadius, thumbRadius, thumbRadius});
        thumb.setStroke(ApiClient.dpToPx(context, 4.0F), Color.parseColor("#FF62B4FF"));
        thumb.setColor(Color.parseColor("#FFFFFFFF"));
        thumb.setSize(ApiClient.dpToPx(context, 16.0F), ApiClient.dpToPx(context, 16.0F));
        bar.setThumb(thumb);
        // setThumb sets the offset to half the thumb's width, 8dp here, so this zero must come
        // after setThumb to take effect.
        bar.setThumbOffset(ApiClient.dpToPx(context, -0.0F));
        // Clearing the background removes the default SeekBar background drawable.
        bar.setBackground(null);
        seekBar = bar;

        RelativeLayout slider = new RelativeLayout(context);
        RelativeLayout.LayoutParams sliderLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        prepareView(slider);
        // The slider sits below the header, which must have an id for BELOW to apply; the row
        // wraps it, so bottomView (at the row's bottom) stays under it. Being ABOVE bottomView too
        // would tie the slider to a bottom that the wrapping row has not yet found, and squash it.
        sliderLayoutParams.addRule(RelativeLayout.BELOW, root.getId());
        sliderLayoutParams.setMargins(ApiClient.dpToPx(context, 16.0F), ApiClient.dpToPx(context, 6.0F), ApiClient.dpToPx(context, 16.0F), ApiClient.dpToPx(context, 16.0F));
        slider.setLayoutParams(sliderLayoutParams);
        // While GONE the slider row takes no space, so the wrapping outer row holds only the
        // header and bottomView.
        slider.setVisibility(View.GONE);
        slider.addView(reduceView);
        slider.addView(addView);
        slider.addView(seekBar);
        sliderRow = slider;

        RelativeLayout parent = rowLayout;
        // The outer row wraps its height, so it grows when sliderRow is made visible.
        parent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The BELOW rule resolves by id, not by add order, but drawing follows add order, so later
        // children draw over earlier ones.
        parent.addView(sliderRow);
        parent.addView(root);
        parent.addView(bottomView);
        rootLayout = parent;
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
