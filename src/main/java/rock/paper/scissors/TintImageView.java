/*
 * An ImageView that keeps background and image tints applied through two helpers built in its
 * constructor. Background changes go to backgroundHelper, while bitmap, drawable, URI and resource
 * changes go to imageHelper, which reapplies the image tint. A drawable state change reapplies
 * both. setImageDrawable keeps a new drawable's own level unless setImageLevel has been called.
 * The public tint getters and setters delegate to the helpers and do nothing, or return null, when
 * a helper is absent.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintImageView extends ImageView {
    /**
     * Set by setImageLevel and never cleared here; once true, setImageDrawable no longer records
     * or restores drawable levels.
     */
    public boolean levelOverridden = false;
    public final FontRequest backgroundHelper;
    public final ImageTintHelper imageHelper;

    /**
     * ImageView's constructor can call the overridden setters below before the final helper fields
     * are assigned, so those setters see null helpers; this is why every delegate checks for null.
     */
    public TintImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(prepareContext(context), attributeSet, defStyle);
        TintViewHelper.attach(getContext(), this);
        this.backgroundHelper = new FontRequest(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, defStyle);
        this.imageHelper = new ImageTintHelper(this);
        this.imageHelper.loadFromAttributes(attributeSet, defStyle);
    }

    // Runs the context check before the view is built; the context itself is passed on unchanged.
    private static Context prepareContext(Context context) {
        BaseContextWrapper.ensureCustomResources(context);
        return context;
    }

    /**
     * Null while the helper is missing, for example during ImageView's own construction.
     */
    public ColorStateList getSupportBackgroundTintList() {
        return this.backgroundHelper != null ? this.backgroundHelper.getBackgroundTintList() : null;
    }

    public Mode getSupportBackgroundTintMode() {
        return this.backgroundHelper != null ? this.backgroundHelper.getBackgroundTintMode() : null;
    }

    public ColorStateList getSupportImageTintList() {
        if (this.imageHelper == null) {
            return null;
        }
        // tintState may be unset, in which case no image tint list or mode exists and null is
        // returned.
        ImageTintState imageTintState = (ImageTintState) this.imageHelper.tintState;
        return imageTintState != null ? imageTintState.tintList : null;
    }

    public Mode getSupportImageTintMode() {
        if (this.imageHelper == null) {
            return null;
        }
        ImageTintState imageTintState = (ImageTintState) this.imageHelper.tintState;
        return imageTintState != null ? imageTintState.tintMode : null;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // A RippleDrawable background makes the view report no overlapping rendering; any other
        // background defers to ImageView.
        Drawable background = ((ImageView) this.imageHelper.view).getBackground();
        return !(background instanceof RippleDrawable) ? super.hasOverlappingRendering() : false;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onBackgroundChanged();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onBackgroundResourceChanged(resId);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (this.imageHelper != null) {
            this.imageHelper.applyImageTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The incoming drawable's level is recorded before super installs it, because super may
        // set a different level on it. For example, a drawable at level 5 is restored to 5
        // afterwards.
        if (!(this.imageHelper == null || drawable == null || this.levelOverridden)) {
            this.imageHelper.drawableLevel = drawable.getLevel();
        }
        super.setImageDrawable(drawable);
        if (this.imageHelper != null) {
            this.imageHelper.applyImageTint();
            if (!this.levelOverridden) {
                Drawable imageDrawable = ((ImageView) this.imageHelper.view).getDrawable();
                if (imageDrawable != null) {
                    imageDrawable.setLevel(this.imageHelper.drawableLevel);
                }
            }
        }
    }

    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        // Marked after super runs, so later drawable swaps keep the explicitly chosen level
        // instead of restoring each drawable's own.
        this.levelOverridden = true;
    }

    @Override
    public void setImageResource(int resId) {
        // Super is not called; the helper loads and applies the resource, so the call is dropped
        // entirely when the helper is null.
        if (this.imageHelper != null) {
            this.imageHelper.setImageResource(resId);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (this.imageHelper != null) {
            this.imageHelper.applyImageTint();
        }
    }

    /**
     * Tint setters are silently ignored while the matching helper is null.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(Mode tintMode) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setBackgroundTintMode(tintMode);
        }
    }

    public void setSupportImageTintList(ColorStateList tintList) {
        if (this.imageHelper != null) {
            this.imageHelper.setImageTintList(tintList);
        }
    }

    public void setSupportImageTintMode(Mode tintMode) {
        if (this.imageHelper != null) {
            this.imageHelper.setImageTintMode(tintMode);
        }
    }

    @Override
    public final void drawableStateChanged() {
        // ImageView updates its drawables' state first, then both tints are reapplied to match the
        // new state.
        super.drawableStateChanged();
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applyBackgroundTint();
        }
        if (this.imageHelper != null) {
            this.imageHelper.applyImageTint();
        }
    }
}
