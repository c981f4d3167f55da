package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one row of the command list: the command's name over its code. */
public final class InstructionItemViews {
    public final FrameLayout root;
    public final LinearLayout clickArea;
    public final TextView nameView;
    public final TextView codeView;

    public InstructionItemViews(HostContext context) {
        nameView = new TextView(context);
        nameView.setTextSize(14f);
        nameView.setTextColor(Color.parseColor("#333333"));

        codeView = new TextView(context);
        codeView.setTextSize(12f);
        codeView.setTextColor(Color.parseColor("#2496FF"));

        // The whole row is the tap target.
        clickArea = new LinearLayout(context);
        clickArea.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 10f);
        clickArea.setPadding(padding, padding, padding, padding);
        clickArea.addView(nameView);
        clickArea.addView(codeView);

        root = new FrameLayout(context);
        // RecyclerView layout params are set up front, so each row fills the list's width.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(clickArea, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
