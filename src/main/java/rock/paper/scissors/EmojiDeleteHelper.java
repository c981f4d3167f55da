package rock.paper.scissors;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

/** Deleting text next to an emoji removes the whole emoji. */
public final class EmojiDeleteHelper {
    public final int kind;
    public final Object value;

    public EmojiDeleteHelper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Deletes the surrounding text itself when an EmojiSpan lies in it, widened to whole emoji,
     * and answers true; false leaves the delete to the editor. The lengths count code points when
     * inCodePoints is set, chars otherwise.
     */
    public static boolean guardedDelete(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (connection == null || editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a caret is handled; a real selection, or none at all, is left to the editor's own
        // delete.
        if (selectionStart < 0 || selectionEnd < 0 || selectionStart != selectionEnd) {
            return false;
        }
        int start;
        int end;
        if (inCodePoints) {
            try {
                // Stepping past either end of the text throws, and that case falls back to the
                // editor.
                start = Character.offsetByCodePoints(editable, selectionStart, -beforeLength);
                end = Character.offsetByCodePoints(editable, selectionEnd, afterLength);
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        } else {
            // Char counts are clamped to the text instead; for example, caret 2 with beforeLength
            // 5 gives start 0.
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans == null || spans.length == 0) {
            return false;
        }
        // Each span found widens the range to its full extent, so no emoji is deleted only in
        // part.
        for (EmojiSpan span : spans) {
            start = Math.min(editable.getSpanStart(span), start);
            end = Math.max(editable.getSpanEnd(span), end);
        }
        // The batch makes the delete reach the input method as one change.
        connection.beginBatchEdit();
        editable.delete(Math.max(start, 0), Math.min(end, editable.length()));
        connection.endBatchEdit();
        return true;
    }
}
