package rock.paper.scissors;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;

/**
 * Makes a typeface from the font files a provider gave.
 */
public final class FontBuilder {
    public static final FontBuilder builder = new FontBuilder();

    /** The typeface of fonts in the given style, or null when none can be made. */
    public Typeface buildTypeface(Context context, FontEntry[] fonts, int style) {
        // One platform FontInfo per entry, in the same order as fonts.
        FontsContract.FontInfo[] infos = new FontsContract.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        // A null cancellation signal means the build can't be cancelled.
        Typeface typeface = FontsContract.buildTypeface(context, null, infos);
        // When no typeface can be built, the result is null rather than a default typeface.
        return typeface == null ? null : Typeface.create(typeface, style);
    }
}
