package rock.paper.scissors;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps, for the layout inspector, which attributes set a view's style (Android 10 and later).
 */
public final class ViewStyleHelper {
    private ViewStyleHelper() {
    }

    public static void recordStyleAttributes(View view, Context context, int[] styleable, AttributeSet attrs,
                                             TypedArray typedArray, int defStyleAttr) {
        // saveAttributeDataForStyleable exists only from API 29; older levels record nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            // A defStyleRes of 0: only the style attribute, no fallback style resource.
            view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
        }
    }
}
