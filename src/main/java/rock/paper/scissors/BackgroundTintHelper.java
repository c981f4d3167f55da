package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.solvoza.mod.R;

/**
 * A view's background tint: read from the backgroundTint and backgroundTintMode attributes and set
 * on the framework view, which applies it to every background the view gets.
 */
public final class BackgroundTintHelper {
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.backgroundTint, R.attr.backgroundTintMode}, defStyleAttr, 0);
        try {
            // An absent attribute leaves the view's current tint as it is.
            if (a.hasValue(0)) {
                view.setBackgroundTintList(a.getColorStateList(0));
            }
            if (a.hasValue(1)) {
                // -1 matches no tint mode, so parseTintMode gives its null default for it.
                view.setBackgroundTintMode(parseTintMode(a.getInt(1, -1)));
            }
        } finally {
            // Recycled in finally, so the TypedArray is given back even if reading throws.
            a.recycle();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return view.getBackgroundTintList();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return view.getBackgroundTintMode();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        view.setBackgroundTintMode(tintMode);
    }

    /** The framework keeps the tint on a new background; nothing is left to do here. */
    public void onBackgroundChanged() {
    }

    /**
     * Nothing to do here: the framework keeps the tint when a background resource is set.
     */
    public void onBackgroundResourceChanged(int resId) {
    }

    /** The framework tints the background for each drawable state itself. */
    public void applySupportBackgroundTint() {
    }

    /** The tintMode attribute's values (src_over, src_in, src_atop, multiply, screen, add). */
    static PorterDuff.Mode parseTintMode(int value) {
        return DrawableUtils.parseTintMode(value, null);
    }
}
