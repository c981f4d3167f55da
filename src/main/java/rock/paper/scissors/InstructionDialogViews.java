package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the command-list dialog. The header shows titleRow, the title with its search
 * button, or searchRow, the search field with its cancel button. The body shows commandList, the
 * list, or noMatchView, a hint that nothing matches.
 */
public final class InstructionDialogViews {
    public final LinearLayout root;
    public final LinearLayout titleRow;
    public final LinearLayout searchRow;
    public final RecyclerView commandList;
    public final TextView noMatchView;
    public final TextView searchButton;
    public final EditText searchInput;
    public final TextView cancelButton;
    public final TextView closeButton;

    public InstructionDialogViews(HostContext context) {
        int padding = InstructionItemViews.dp(context, 12f);

        TextView title = new TextView(context);
        title.setText("指令");
        title.setTextSize(16f);
        title.setTextColor(Color.parseColor("#333333"));
        // The buttons are TextViews styled by button(), so they carry no platform button
        // background.
        searchButton = button(context, "搜索");
        titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 lets the title take the space left beside the search button.
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleRow.addView(searchButton);

        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setTextSize(14f);
        searchInput.setHint("输入指令名称");
        cancelButton = button(context, "取消");
        searchRow = new LinearLayout(context);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        // Starts hidden, so the dialog opens on the title row until search is turned on.
        searchRow.setVisibility(View.GONE);
        searchRow.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        searchRow.addView(cancelButton);

        closeButton = button(context, "关闭");
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // There is no right padding here because the close button's own padding sets that edge.
        header.setPadding(padding, padding / 2, 0, padding / 2);
        header.addView(titleRow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Both rows have weight 1, but a GONE row takes no space, so the visible one gets the
        // whole width.
        header.addView(searchRow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(closeButton);

        commandList = new RecyclerView(context);
        noMatchView = new TextView(context);
        noMatchView.setText("没有匹配的指令");
        noMatchView.setGravity(Gravity.CENTER);
        // Starts hidden so the list shows first; the body collector swaps the two.
        noMatchView.setVisibility(View.GONE);
        FrameLayout body = new FrameLayout(context);
        body.addView(commandList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the list, so the FrameLayout draws the hint above it.
        body.addView(noMatchView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(InstructionItemViews.dp(context, 8f));
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(background);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the body fill whatever height the header leaves.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private static TextView button(HostContext context, String text) {
        TextView button = new TextView(context);
        int padding = InstructionItemViews.dp(context, 12f);
        // Vertical padding is half the horizontal: at density 3, 36 px across and 18 px top and
        // bottom.
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setText(text);
        button.setTextSize(14f);
        button.setTextColor(Color.parseColor("#2496FF"));
        return button;
    }
}
