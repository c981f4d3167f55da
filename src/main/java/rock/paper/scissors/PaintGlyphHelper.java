/*
 * Static wrapper asking a Paint whether it can render a string.
 */
package rock.paper.scissors;

import android.graphics.Paint;

public abstract class PaintGlyphHelper {
    public static boolean hasGlyph(Paint paint, String string) {
        return paint.hasGlyph(string);
    }
}
