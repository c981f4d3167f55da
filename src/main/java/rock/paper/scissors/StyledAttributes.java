package rock.paper.scissors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A view's styled attributes as read from its layout and style; a colour list given as a resource
 * is loaded from the context.
 */
public final class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // defStyleRes is 0, so values come only from the layout, the theme's defStyleAttr style
        // and the theme.
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public boolean hasValue(int index) {
        return this.typedArray.hasValue(index);
    }

    public int getResourceId(int index, int defValue) {
        return this.typedArray.getResourceId(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return this.typedArray.getInt(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            // A resource id is loaded through the context so that the list resolves against its
            // theme; a zero id or a null list falls back to the TypedArray.
            if (resourceId != 0) {
                ColorStateList colors = this.context.getColorStateList(resourceId);
                if (colors != null) {
                    return colors;
                }
            }
        }
        return this.typedArray.getColorStateList(index);
    }

    /**
     * Call once when done; the attributes must not be read after this.
     */
    public void recycle() {
        this.typedArray.recycle();
    }
}
