package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The small button at the end of a menu row: its text centred in a rounded RelativeLayout. */
public final class ActionButtonHolder {
    /**
     * Used as the Context for the views and for dp conversion.
     */
    public final HostContext context;
    public final RelativeLayout layout;
    public final TextView textView;
    /** A game-save button's resting opacity: its row dims the load button while the slot holds no save. */
    public float restAlpha = 1.0F;

    public ActionButtonHolder(HostContext context) {
        this.context = context;
        layout = new RelativeLayout(context);
        textView = new TextView(context);
        // Centred in the layout, so the equal side padding from setup keeps the text in the
        // middle.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setTextSize(12.0F);
        textView.setTextColor(Color.WHITE);
        // One line, so a long label cannot make the row taller.
        textView.setMaxLines(1);
        layout.addView(textView);
    }

    /** Styles the button once the row has placed it: white text on a blue pill, with room on both sides. */
    public final void setup() {
        // 12 dp per side, converted per device; at density 2.0 that is 24 px.
        int padding = ApiClient.dpToPx(context, 12.0F);
        layout.setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#FF62B4FF"));
        background.setCornerRadius(ApiClient.dpToPxRadius(context, 14.0F));
        layout.setBackground(background);
    }

    /** A game-save button pressed: dimmed, as the other rows' buttons are. */
    public final void pressDown() {
        // Release returns to restAlpha, not 1, so a dimmed load button stays dimmed after a press.
        layout.setAlpha(0.6F);
    }

    /** A game-save button let go on a sub-menu page (MenuItemsAdapter.isSubMenu): back to its resting look. */
    public final void releaseOnSubMenu() {
        layout.setAlpha(restAlpha);
    }

    /** A game-save button let go on the main menu: back to its resting look. */
    public final void releaseOnMainMenu() {
        // Same as releaseOnSubMenu; both pages restore the same resting look.
        layout.setAlpha(restAlpha);
    }
}
