/*
 * Static helpers that forward to View methods for system gesture exclusion rectangles, the
 * accessibility delegate and saved styleable attribute data, passing arguments and results through
 * unchanged.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * These View methods exist only from Android API level 29, and nothing here checks the running
 * level.
 */
public abstract class ViewUtils {
    public static void setGestureExclusionRects(View view, List<Rect> rects) {
        view.setSystemGestureExclusionRects(rects);
    }

    public static List<Rect> getGestureExclusionRects(View view) {
        return view.getSystemGestureExclusionRects();
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
