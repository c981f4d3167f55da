/*
 * Builds a fixed-layout update prompt entirely in code inside the constructor. A 300dp vertical
 * card is centered in a FrameLayout root and holds, top to bottom, a header image, a scrollable
 * message, a checkbox and a row with two buttons. The root, the message text, both buttons and the
 * checkbox holder are exposed as public final fields, so callers fill in the message and attach
 * behaviour after construction. Each created view is passed to applyId from ContextHost before it
 * is configured.
 */
package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvoza.mod.R;

/**
 * 版本更新提示弹窗视图。
 * 包含标题图片、更新说明滚动容器与确认/取消按钮。
 */
public final class UpdateDialogView extends ContextHost {

    /**
     * Outermost view, ready only once the constructor returns; its single child is the card.
     */
    public final FrameLayout rootLayout;
    /**
     * No text is set here, so it stays empty until a caller assigns the update notes.
     */
    public final TextView messageText;
    /**
     * Both buttons get fixed labels but no click listeners in this class.
     */
    public final TextView cancelButton;
    public final TextView updateButton;
    public final CheckBoxHolder checkBoxHolder;

    public UpdateDialogView(HostContext ctx) {
        super(ctx);
        ImageView headerImage = new ImageView(ctx);
        applyId(headerImage);
        // The image's 300dp width matches the card's width, so the header spans the full card.
        headerImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.mipmap.icon_update_header));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                DimenUtil.dp(ctx, 300f),
                DimenUtil.dp(ctx, 140f)
        );
        headerImage.setLayoutParams(imageParams);

        messageText = new TextView(ctx);
        applyId(messageText);
        messageText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        int horizontalPadding = DimenUtil.dp(ctx, 24f);
        int verticalPadding = DimenUtil.dp(ctx, 12f);
        messageText.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );
        messageText.setTextColor(Color.parseColor("#666666"));
        // Adds 8dp on top of each line's natural height, because the multiplier of 1.0 leaves that
        // height unchanged.
        messageText.setLineSpacing(DimenUtil.dpF(ctx, 8f), 1.0f);
        messageText.setIncludeFontPadding(false);

        ScrollView scrollView = new ScrollView(ctx);
        applyId(scrollView);
        // Registered on the message before it joins the scroll view, with references to this view
        // and the scroll container.
        ViewTreeUtils.observe(messageText, new ScrollLayoutListener(messageText, this, scrollView));
        scrollView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        scrollView.addView(messageText);

        cancelButton = new TextView(ctx);
        applyId(cancelButton);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                0,
                DimenUtil.dp(ctx, 40f)
        );
        // Both buttons have width 0 and weight 1, so they split the row equally. With a 300dp
        // card, 24dp side padding and this 16dp margin, each button is (300 - 48 - 16) / 2 = 118dp
        // wide.
        cancelParams.weight = 1;
        cancelParams.rightMargin = DimenUtil.dp(ctx, 16f);
        cancelButton.setLayoutParams(cancelParams);
        GradientDrawable cancelBg = new GradientDrawable();
        cancelBg.setShape(GradientDrawable.RECTANGLE);
        cancelBg.setStroke(DimenUtil.dp(ctx, 1f), Color.parseColor("#EEEEEE"));
        // GradientDrawable radii are in pixels, and this value is not passed through DimenUtil, so
        // the visible rounding varies with screen density.
        cancelBg.setCornerRadius(24f);
        cancelButton.setTextSize(14f);
        cancelButton.setIncludeFontPadding(false);
        cancelButton.setGravity(Gravity.CENTER);
        // ARGB value: black at alpha 0x7F, about half opacity.
        cancelButton.setTextColor(Color.parseColor("#7F000000"));
        cancelButton.setBackground(cancelBg);
        cancelButton.setText("退出");

        updateButton = new TextView(ctx);
        applyId(updateButton);
        LinearLayout.LayoutParams updateParams = new LinearLayout.LayoutParams(
                0,
                DimenUtil.dp(ctx, 40f)
        );
        updateParams.weight = 1;
        updateButton.setLayoutParams(updateParams);
        GradientDrawable updateBg = new GradientDrawable();
        updateBg.setShape(GradientDrawable.RECTANGLE);
        updateBg.setColor(Color.parseColor("#00D9A2"));
        updateBg.setCornerRadius(24f);
        updateButton.setTextSize(14f);
        updateButton.setIncludeFontPadding(false);
        updateButton.setGravity(Gravity.CENTER);
        updateButton.setTextColor(Color.parseColor("#FFFFFF"));
        updateButton.setBackground(updateBg);
        updateButton.setText("立即更新");

        LinearLayout actionLayout = new LinearLayout(ctx);
        applyId(actionLayout);
        actionLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        GradientDrawable actionBg = new GradientDrawable();
        actionBg.setShape(GradientDrawable.RECTANGLE);
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // bottom corners are rounded, by 8dp, so the row closes off the bottom of the card.
        actionBg.setCornerRadii(new float[]{
                0f, 0f,
                0f, 0f,
                DimenUtil.dpF(ctx, 8f), DimenUtil.dpF(ctx, 8f),
                DimenUtil.dpF(ctx, 8f), DimenUtil.dpF(ctx, 8f)
        });
        actionBg.setColor(Color.parseColor("#FFFFFF"));
        actionLayout.setBackground(actionBg);
        // Bottom padding of 24dp is larger than the 8dp top so the buttons sit clear of the card's
        // lower edge.
        actionLayout.setPadding(
                DimenUtil.dp(ctx, 24f),
                DimenUtil.dp(ctx, 8f),
                DimenUtil.dp(ctx, 24f),
                DimenUtil.dp(ctx, 24f)
        );
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionLayout.addView(cancelButton);
        actionLayout.addView(updateButton);

        CheckBoxBuilder checkBoxBuilder = new CheckBoxBuilder(ctx, 8);
        this.checkBoxHolder = new CheckBoxHolder(checkBoxBuilder);

        LinearLayout card = new LinearLayout(ctx);
        applyId(card);
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(
                DimenUtil.dp(ctx, 300f),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        centerParams.gravity = Gravity.CENTER;
        card.setLayoutParams(centerParams);
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setShape(GradientDrawable.RECTANGLE);
        cardBg.setCornerRadius(8f);
        card.setBackground(cardBg);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setClipChildren(true);
        // The order of addView calls fixes the vertical stacking order inside the card.
        card.addView(headerImage);
        card.addView(scrollView);
        card.addView((CheckBox) checkBoxHolder.getCheckBox());
        card.addView(actionLayout);

        FrameLayout root = new FrameLayout(ctx);
        applyId(root);
        root.addView(card);
        // Assigned last, so the field refers to the fully assembled tree.
        rootLayout = root;
    }

}
