package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.solvoza.mod.R;

/**
 * A compound button's button-drawable tint: what was set (hasButtonTint, hasButtonTintMode) is
 * applied to the button on applyButtonTint. skipNextApply lets the button skip the
 * setButtonDrawable call that applying may cause.
 */
public final class ButtonDrawableTintHelper {
    public final CompoundButton view;
    public final int kind;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    public boolean skipNextApply;

    public ButtonDrawableTintHelper(CompoundButton view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The array's order fixes the indexes read below: 0 is buttonTint and 1 is buttonTintMode.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.buttonTint, R.attr.buttonTintMode}, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                buttonTintList = a.getColorStateList(0);
                hasButtonTint = true;
            }
            if (a.hasValue(1)) {
                buttonTintMode = BackgroundTintHelper.parseTintMode(a.getInt(1, -1));
                hasButtonTintMode = true;
            }
        } finally {
            // Recycled in finally so the TypedArray goes back even if reading an attribute throws.
            a.recycle();
        }
        // Applied at once, so tint read from attributes takes effect without a further call.
        applyButtonTint();
    }

    public void applyButtonTint() {
        // Only what was set is pushed, so the button keeps its own tint when no attribute gave
        // one.
        if (hasButtonTint) {
            view.setButtonTintList(buttonTintList);
        }
        if (hasButtonTintMode) {
            view.setButtonTintMode(buttonTintMode);
        }
    }
}
