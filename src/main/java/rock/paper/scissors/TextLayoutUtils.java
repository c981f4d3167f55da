/*
 * Helpers that read text layout settings from a TextView.
 */
package rock.paper.scissors;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayoutUtils {

     public static int getMaxLines(TextView textView) {
        return textView.getMaxLines();
    }

     /**
      * Builds a StaticLayout at the given width with the view's line spacing multiplier, extra
      * spacing and font padding flag, matching those view settings.
      */
     public static StaticLayout createStaticLayout(CharSequence text, Layout.Alignment alignment,
                                            int textViewWidth, TextView textView, TextPaint paint) {
        float lineSpace = textView.getLineSpacingMultiplier();
        float lineAdd = textView.getLineSpacingExtra();
        boolean includePad = textView.getIncludeFontPadding();

        return new StaticLayout(text, paint, textViewWidth, alignment, lineSpace, lineAdd, includePad);
    }
}
