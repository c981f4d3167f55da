/*
 * Builds a StaticLayout over the full length of the text. Line spacing, font padding, break
 * strategy and hyphenation settings are copied from a TextView. A LayoutConfigurer can then adjust
 * the builder before it is built.
 */
package rock.paper.scissors;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class StaticLayoutFactory {

    public static StaticLayout create(CharSequence text, Layout.Alignment alignment,
                                      int availableWidth, int maxLines,
                                      TextView view, TextPaint paint, LayoutConfigurer configurer) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, availableWidth)
                .setAlignment(alignment)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .setBreakStrategy(view.getBreakStrategy())
                .setHyphenationFrequency(view.getHyphenationFrequency())
                .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        try {
            // A ClassCastException from the configurer is swallowed, and the layout is still built
            // with the settings applied so far.
            configurer.configure(builder, view);
        } catch (ClassCastException ignored) {
        }
        return builder.build();
    }
}
