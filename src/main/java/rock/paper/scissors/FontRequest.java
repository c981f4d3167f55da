package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two roles under one name. A downloadable font asked of a font provider: the provider's
 * authority and package, and the query that names the font (request). And a view's background
 * tint, as TintImageView keeps it (background): the work of BackgroundTintHelper.
 */
public final class FontRequest {
    public final android.provider.FontRequest request;
    public final BackgroundTintHelper background;

    /**
     * Font role: background stays null, so every tint method below throws NullPointerException on
     * an instance built this way.
     */
    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.request = new android.provider.FontRequest(providerAuthority, providerPackage, query);
        this.background = null;
    }

    /**
     * Tint role: request stays null. Only instances made with this constructor can use the tint
     * methods.
     */
    public FontRequest(View view) {
        this.request = null;
        this.background = new BackgroundTintHelper(view);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        background.loadFromAttributes(attrs, defStyleAttr);
    }

    public ColorStateList getBackgroundTintList() {
        return background.getSupportBackgroundTintList();
    }

    public void setBackgroundTintList(ColorStateList tint) {
        background.setSupportBackgroundTintList(tint);
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return background.getSupportBackgroundTintMode();
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        background.setSupportBackgroundTintMode(tintMode);
    }

    public void onBackgroundChanged() {
        background.onBackgroundChanged();
    }

    public void onBackgroundResourceChanged(int resId) {
        background.onBackgroundResourceChanged(resId);
    }

    public void applyBackgroundTint() {
        background.applySupportBackgroundTint();
    }
}
