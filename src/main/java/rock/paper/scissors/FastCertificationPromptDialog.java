package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers to certify with the real name the game-center app already holds; confirming runs the
 * scheduler.
 */
public final class FastCertificationPromptDialog extends FullScreenDialog {
    public Runnable scheduler;
    public TextView confirmButton;

    public FastCertificationPromptDialog(Context context) {
        super(context);
    }

    @Override
    public void setupContent() {
        Context context = getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        // Twenty dp, reused for the padding, the corner radius (half of it) and the button's top
        // margin.
        int pad = ApiClient.dpToPx(context, 20f);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // At a density of 3, pad is 60 px and the corners round at 30 px.
        background.setCornerRadius(pad / 2f);
        panel.setBackground(background);
        TextView message = new TextView(context);
        message.setText("检测到光环助手已完成实名认证，是否使用光环快速实名？");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(15f);
        // The message gets a card's width (as the other certification cards do), so that it wraps whole.
        panel.addView(message, new LinearLayout.LayoutParams(ApiClient.dpToPx(context, 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(context);
        // Kept in a field so the button can be reached after setup.
        confirmButton = confirm;
        confirm.setText("快速实名");
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        // Half the padding at top and bottom; at a density of 3 that is 30 px, against 60 px at
        // the sides.
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        confirm.setBackground(context.getDrawable(com.solvoza.mod.R.drawable.prompt_tab_background_selector_blue_100));
        // scheduler must be set before a tap. The dialog is dismissed first, and a null scheduler
        // then throws NullPointerException.
        confirm.setOnClickListener(view -> {
            LaunchReporterHolder.reporter.reportClickPopup("快速实名");
            dismiss();
            scheduler.run();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad;
        panel.addView(confirm, params);
        setContentView(panel);
    }
}
