package rock.paper.scissors;

import android.graphics.Typeface;

/**
 * A font load's outcome: the typeface, or why there is none (status, 0 when loaded).
 */
public final class FontResult {
    public final Typeface typeface;
    public final int status;

    /**
     * Status is always 0 here, even when the typeface passed is null.
     */
    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }

    public FontResult(int status) {
        this.typeface = null;
        this.status = status;
    }
}
