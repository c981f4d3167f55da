/*
 * Applies tint to an image view's drawable from two sources: tint set through setImageTintList and
 * setImageTintMode, kept in tintState, and the view's own tint read through ImageViewCompat.
 * loadFromAttributes reads a drawable resource, a tint list and a tint mode from styled attributes
 * at indexes 1 to 3 and pushes them onto the view itself. applyImageTint is the shared end point:
 * both tint setters and setImageResource call it after changing state, and on API 21 it prefers
 * the view's own tint over tintState.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Keeps an image view's tint in step with its drawable. tintState holds tint set through this
 * helper, and tintInfo is a reused copy of the view's own tint.
 */
public final class ImageTintHelper {
    public Object tintInfo;
    public Object tintState;
    public int drawableLevel = 0;
    /**
     * Held as Object and cast to ImageView at each use; the constructor only accepts an ImageView,
     * so those casts hold.
     */
    public final Object view;

    public ImageTintHelper(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * tintState is created on first use, so a list set before any mode leaves hasTintMode false
     * and tintMode null until setImageTintMode runs; the tint is applied at once.
     */
    public final void setImageTintList(ColorStateList colorStateList) {
        if (this.tintState == null) {
            this.tintState = new ImageTintState(0);
        }
        ImageTintState imageTintState = (ImageTintState) this.tintState;
        imageTintState.tintList = colorStateList;
        imageTintState.hasTintList = true;
        applyImageTint();
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        int resourceId;
        Object store = this.view;
        View imageView = (ImageView) store;
        Context context = imageView.getContext();
        int[] textAppearanceAttrs = StyleableIds.textAppearanceAttrs;
        StyledAttributes styledAttrs = StyledAttributes.obtainStyledAttributes(context, attrs, textAppearanceAttrs, defStyleAttr);
        TypedArray typedArray = styledAttrs.typedArray;

        // The styled array is recycled in the finally block even when a lookup throws, so it must
        // not be used after this method returns.
        ViewStyleHelper.recordStyleAttributes(imageView, imageView.getContext(), textAppearanceAttrs, attrs, typedArray, defStyleAttr);
        try {
            Drawable drawable = ((ImageView) store).getDrawable();
            // Index 1 is read as a resource id only when the view has no drawable yet; -1 means
            // unset, and a failed load leaves drawable null, so nothing is set or mutated.
            if (drawable == null && (resourceId = styledAttrs.getResourceId(1, -1)) != -1 && (drawable = PluginUtils.getDrawable(((ImageView) store).getContext(), resourceId)) != null) {
                ((ImageView) store).setImageDrawable(drawable);
            }
            if (drawable != null) {
                DrawableUtils.mutate(drawable);
            }
            // The tint list at index 2 goes to the view through ImageViewCompat, not into
            // tintState, so applyImageTint only sees it as the view's own tint.
            if (styledAttrs.hasValue(2)) {
                ImageView tintedView = (ImageView) store;
                ColorStateList colorStateList = styledAttrs.getColorStateList(2);
                int sdkVersion = Build.VERSION.SDK_INT;
                ImageViewCompat.setImageTintList(tintedView, colorStateList);
                // API 21 does not refresh the drawable after the tint changes
                if (sdkVersion == 21) {
                    Drawable current = tintedView.getDrawable();
                    // The refresh is skipped when the view ends up with no tint list, even on API
                    // 21.
                    if (current != null && ImageViewCompat.getImageTintList(tintedView) != null) {
                        if (current.isStateful()) {
                            current.setState(tintedView.getDrawableState());
                        }
                        tintedView.setImageDrawable(current);
                    }
                }
            }
            if (styledAttrs.hasValue(3)) {
                ImageView tintedView = (ImageView) store;
                // The raw int at index 3 becomes a PorterDuff.Mode through parseTintMode, with
                // null passed as its second argument.
                PorterDuff.Mode tintMode = DrawableUtils.parseTintMode(styledAttrs.getInt(3, -1), null);
                int sdkVersion = Build.VERSION.SDK_INT;
                ImageViewCompat.setImageTintMode(tintedView, tintMode);
                if (sdkVersion == 21) {
                    Drawable current = tintedView.getDrawable();
                    // This checks the tint list, not the mode, so on API 21 a mode set with no
                    // list triggers no refresh.
                    if (current != null && ImageViewCompat.getImageTintList(tintedView) != null) {
                        if (current.isStateful()) {
                            current.setState(tintedView.getDrawableState());
                        }
                        tintedView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            styledAttrs.recycle();
        }
    }

    /**
     * Nothing happens when the view has no drawable; off API 21, with tintState still null, no
     * tint is applied either.
     */
    public final void applyImageTint() {
        Object store = this.view;
        Drawable imageDrawable = ((ImageView) store).getDrawable();
        if (imageDrawable != null) {
            DrawableUtils.mutate(imageDrawable);
        }
        if (imageDrawable != null) {
            boolean shouldUseTintInfo = true;
            int sdk = Build.VERSION.SDK_INT;
            // True only on API 21. Every other level skips the view's own tint and goes straight
            // to this.tintState.
            if (sdk > 21 || sdk != 21) {
                shouldUseTintInfo = false;
            }
            // on API 21 the view's own tint is applied to the drawable by hand
            if (shouldUseTintInfo) {
                if (this.tintInfo == null) {
                    this.tintInfo = new ImageTintState(0);
                }
                ImageTintState info = (ImageTintState) this.tintInfo;
                // The reused object is cleared on every call, so a tint removed from the view
                // since the last call is not carried over.
                info.tintList = null;
                info.hasTintList = false;
                info.tintMode = null;
                info.hasTintMode = false;
                ImageView v = (ImageView) store;
                ColorStateList imageTintList = ImageViewCompat.getImageTintList(v);
                if (imageTintList != null) {
                    info.hasTintList = true;
                    info.tintList = imageTintList;
                }
                PorterDuff.Mode imageTintMode = ImageViewCompat.getImageTintMode(v);
                if (imageTintMode != null) {
                    info.hasTintMode = true;
                    info.tintMode = imageTintMode;
                }
                // When the view has a tint list or mode, that tint is applied and this.tintState is
                // skipped. With neither, control falls through to this.tintState.
                if (info.hasTintList || info.hasTintMode) {
                    DrawableTintApplier.applyTint(imageDrawable, info, ((ImageView) store).getDrawableState());
                } else {
                    shouldUseTintInfo = false;
                }
                if (shouldUseTintInfo) {
                    return;
                }
            }
            // Reached on API 21 only when the view has no tint of its own, and on every other
            // level whenever a drawable exists.
            if (this.tintState != null) {
                DrawableTintApplier.applyTint(imageDrawable, (ImageTintState) this.tintState, ((ImageView) store).getDrawableState());
            }
        }
    }

    /**
     * Changes only the mode half of tintState; a list set earlier stays as it was.
     */
    public final void setImageTintMode(PorterDuff.Mode mode) {
        if (this.tintState == null) {
            this.tintState = new ImageTintState(0);
        }
        ImageTintState imageTintState = (ImageTintState) this.tintState;
        imageTintState.tintMode = mode;
        imageTintState.hasTintMode = true;
        applyImageTint();
    }

    /**
     * resId 0 clears the image, since drawable stays null and setImageDrawable(null) runs; a
     * nonzero id that fails to load clears it too.
     */
    public final void setImageResource(int resId) {
        Object store = this.view;
        Drawable drawable = null;
        if (resId != 0) {
            drawable = PluginUtils.getDrawable(((ImageView) store).getContext(), resId);
            if (drawable != null) {
                DrawableUtils.mutate(drawable);
            }
        }
        ((ImageView) store).setImageDrawable(drawable);
        // Tint is reapplied so the new drawable picks up tintState, or the view's own tint on API
        // 21.
        applyImageTint();
    }
}
