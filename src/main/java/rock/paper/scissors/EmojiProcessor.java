package rock.paper.scissors;

import android.graphics.Paint;

/** Finds emoji in text with the loaded metadata. */
public final class EmojiProcessor {
    public final EmojiMetadataStore rules;
    private final Paint paint = new Paint();

    public EmojiProcessor(EmojiMetadataStore rules) {
        this.rules = rules;
    }

    /** An emoji the system font can already draw needs no span. */
    public boolean shouldSkip(CharSequence text, int start, int end, Object target) {
        // Only the matched text is tested; target plays no part in the answer.
        return paint.hasGlyph(text.subSequence(start, end).toString());
    }
}
