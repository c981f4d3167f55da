package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view's compound-drawable tint, set on the framework view (API 23), which applies it to
 * the drawables the view has and gets.
 */
public final class CompoundDrawablesTintHelper {
    public final TextView view;

    public CompoundDrawablesTintHelper(TextView view) {
        this.view = view;
    }

    /**
     * Only attributes that the style or layout actually sets are applied, so a tint already on the
     * view stays when an attribute is absent.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.drawableTint, android.R.attr.drawableTintMode}, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                view.setCompoundDrawableTintList(a.getColorStateList(0));
            }
            if (a.hasValue(1)) {
                // The mode arrives as the attribute's int, and BackgroundTintHelper turns it into
                // a PorterDuff.Mode.
                view.setCompoundDrawableTintMode(BackgroundTintHelper.parseTintMode(a.getInt(1, -1)));
            }
        } finally {
            // The array is recycled even when a setter throws, so it goes back to the framework's
            // pool.
            a.recycle();
        }
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return view.getCompoundDrawableTintList();
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        view.setCompoundDrawableTintList(tint);
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return view.getCompoundDrawableTintMode();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        view.setCompoundDrawableTintMode(tintMode);
    }

    /** The framework tints the compound drawables itself. */
    public void applyCompoundDrawablesTint() {
    }
}
