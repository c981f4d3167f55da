/*
 * RadioButton that keeps support-style tints and emoji handling through four helpers: button
 * drawable, background, compound drawables and emoji text. The constructor loads each helper from
 * the layout attributes with the radioButtonStyle default, and the overridden setters pass
 * drawable, background, filter and caps changes to the matching helper. The three tint helpers are
 * final fields assigned after super(), so overrides reached from the superclass constructor find
 * them null and skip them.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.solvoza.mod.R;

public final class TintableRadioButton extends RadioButton implements TintableDrawablesView {
    public final BackgroundTintHelper backgroundTintHelper;
    // Allow us to set the tint for the button drawable
    public final ButtonDrawableTintHelper buttonTintHelper;

    /**
     * Not final and created lazily, so it can be built during the superclass constructor, and that
     * value is kept because the field has no initializer to overwrite it.
     */
    public EmojiTextHelper emojiTextViewHelper;
    public final CompoundDrawablesTintHelper compoundDrawablesTintHelper;

    public TintableRadioButton(Context context, AttributeSet attrs) {
        // checkContext is static because no instance code can run before super(); it lets the
        // context check happen first.
        super(checkContext(context), attrs, R.attr.radioButtonStyle);

        ThemeChecker.check(getContext(), this);

        buttonTintHelper = new ButtonDrawableTintHelper(this, 1);
        buttonTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        compoundDrawablesTintHelper = new CompoundDrawablesTintHelper(this);
        compoundDrawablesTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        // Goes through the lazy getter, which reuses a helper already made if setAllCaps or
        // setFilters ran during super().
        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    // Runs the context check before the view is created and hands the context on unchanged
    private static Context checkContext(Context context) {
        BaseContextWrapper.ensureCustomResources(context);
        return context;
    }

    /**
     * Creates the helper on first use; callers go through this getter because the field may still
     * be null.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextHelper(this);
        }
        return emojiTextViewHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // super updates the drawable states first, then the background and compound tints are
        // re-applied for the new state; the button tint is not refreshed here.
        super.drawableStateChanged();

        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(tint);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // super stores the new background before the helper is told, so the helper sees it; the
        // resource variant passes resId instead.
        super.setBackgroundDrawable(background);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundChanged();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundResourceChanged(resId);
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the id with DrawableLoader and routes through the Drawable overload so the
        // button tint logic also runs for resource ids.
        setButtonDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);

        // The flag alternates: a call with it clear sets it and applies the tint, the next call
        // clears it without applying, so a setButtonDrawable reached from inside applyButtonTint
        // cannot recurse.
        if (buttonTintHelper != null) {
            // Re-apply the tint unless the helper asked to skip this change
            if (buttonTintHelper.skipNextApply) {
                buttonTintHelper.skipNextApply = false;
            } else {
                buttonTintHelper.skipNextApply = true;
                buttonTintHelper.applyButtonTint();
            }
        }
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        if (buttonTintHelper != null) {
            // Writes the helper's fields directly and sets hasButtonTint to mark the tint as given
            // before re-applying; the mode setter below does the same with hasButtonTintMode.
            buttonTintHelper.buttonTintList = tint;
            buttonTintHelper.hasButtonTint = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (buttonTintHelper != null) {
            buttonTintHelper.buttonTintMode = tintMode;
            buttonTintHelper.hasButtonTintMode = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    public ColorStateList getSupportButtonTintList() {
        return buttonTintHelper != null ? buttonTintHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintHelper != null ? buttonTintHelper.buttonTintMode : null;
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Both compound setters re-apply the compound tint after super so newly set drawables get
        // tinted too.
        super.setCompoundDrawables(left, top, right, bottom);
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        compoundDrawablesTintHelper.setSupportCompoundDrawablesTintList(tint);
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundDrawablesTintHelper.getSupportCompoundDrawablesTintList();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        compoundDrawablesTintHelper.setSupportCompoundDrawablesTintMode(tintMode);
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundDrawablesTintHelper.getSupportCompoundDrawablesTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // super runs first, then the emoji helper receives the same caps flag.
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // super receives the array returned by the emoji helper's processFilters, not the array
        // passed in.
        super.setFilters(getEmojiTextViewHelper().processFilters(filters));
    }

    public void setEmojiCompatEnabled(boolean emojiCompatEnabled) {
        getEmojiTextViewHelper().setEnabled(emojiCompatEnabled);
    }
}
