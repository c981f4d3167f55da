package rock.paper.scissors;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * A row with a single-line text input on the start side and an action button at the end, over a
 * bottom divider.
 */
public final class DebugButtonRowView extends BaseRowView {
    public final ActionButtonHolder      button;
    public final RelativeLayout          rootLayout;
    public final EditText                searchInput;

    public DebugButtonRowView(final HostContext context, WindowHolder focusDelayer) {
        super(context);

        final ActionButtonHolder holder = new ActionButtonHolder(context);
        final View buttonLayout = holder.layout;
        // The button is prepared first so its id exists when the input is placed before it.
        prepareView(buttonLayout);
        // A fixed 28dp height, vertically centred, with a 16dp gap to the parent's end.
        final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ApiClient.dpToPx(context, 28f));
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        buttonParams.setMarginEnd(ApiClient.dpToPx(context, 16f));
        buttonLayout.setLayoutParams(buttonParams);
        holder.setup();
        button = holder;

        searchInput = new EditText(context);
        final EditText input = searchInput;
        prepareView(input);

        // Zero width plus ALIGN_PARENT_START and START_OF stretches the input across the space
        // between the parent's start and the button.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.addRule(RelativeLayout.START_OF, buttonLayout.getId());
        params.setMarginStart(ApiClient.dpToPx(context, 16f));
        // The 16dp end margin keeps the input clear of the button, which has its own 16dp from the
        // parent's end.
        params.setMarginEnd(ApiClient.dpToPx(context, 16f));
        input.setLayoutParams(params);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A bare float size is in sp, so the text follows the user's font scale.
        input.setTextSize(14f);
        // The FF alpha makes the grey fully opaque.
        input.setTextColor(Color.parseColor("#FF333333"));
        input.setMaxLines(1);
        // The focus listener receives index 0 and the same delayer the input registers with.
        searchInput.setOnFocusChangeListener(new RowInputFocusListener(0, focusDelayer));
        // Register the input with the focus delayer only once
        final FocusableInput focusable = new FocusableInput(searchInput);
        // This is the delayer's own list and is changed in place, so every row built with the same
        // delayer adds its input here.
        final ArrayList focusables = focusDelayer.focusables;
        // The contains check depends on FocusableInput equality; without it repeated registration
        // would add duplicates.
        if (!focusables.contains(focusable)) {
            focusables.add(focusable);
        }

        RelativeLayout line = this.rowLayout;
        // Child order sets draw order: button, then input, then divider on top.
        line.addView(buttonLayout);
        line.addView(searchInput);
        line.addView(this.bottomView);
        // rootLayout is the base row's layout, so getRootLayout returns the same view as
        // rowLayout.
        this.rootLayout = line;
    }

    @Override
    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
