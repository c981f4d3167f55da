/*
 * Static pass-throughs to TextView getters and setters for hyphenation frequency, break strategy,
 * and compound drawable tint list and mode. Each calls the matching TextView method directly, with
 * no checks or conversion.
 */
package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

public abstract class TextViewCompatHelper {
    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }

    /**
     * Tint mode and tint list are set through separate calls, so a caller changing both invokes
     * this and setCompoundDrawableTintList.
     */
    public static void setCompoundDrawableTintMode(
            TextView textView, PorterDuff.Mode tintMode) {
        textView.setCompoundDrawableTintMode(tintMode);
    }

    public static ColorStateList getCompoundDrawableTintList(TextView textView) {
        return textView.getCompoundDrawableTintList();
    }

    public static void setCompoundDrawableTintList(
            TextView textView, ColorStateList tint) {
        textView.setCompoundDrawableTintList(tint);
    }

    /**
     * Returns the raw int the view reports, which callers compare against the break strategy
     * constants on Layout.
     */
    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static void setHyphenationFrequency(TextView textView, int hyphenationFrequency) {
        textView.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void setBreakStrategy(TextView textView, int breakStrategy) {
        textView.setBreakStrategy(breakStrategy);
    }

    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView textView) {
        return textView.getCompoundDrawableTintMode();
    }
}
