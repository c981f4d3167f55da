package rock.paper.scissors;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.inputmethod.EditorInfo;

/**
 * Puts EmojiSpans on text and tells editors which metadata it uses. The fields are volatile, so
 * values set on one thread are seen on others.
 */
public final class EmojiSpanProcessor {

    public volatile EmojiMetadataStore emojiCompat;

    public volatile EmojiProcessor processor;

    /**
     * config is not kept; emojiCompat and processor are set on the fields afterwards.
     */
    public EmojiSpanProcessor(ActionButtonHolder config) {
    }

    /**
     * Writes the metadata version and replaceAll=false into the editor extras; emojiCompat must
     * already be set.
     */
    public final void updateEditorInfo(EditorInfo editorInfo) {
        final EmojiMetadataList metadataList = emojiCompat.metadataList;
        // Offset 4 holds the metadata version; 0 means the field is absent
        int versionOffset = metadataList.offset(4);
        // editorInfo.extras must be non-null here, or this throws NullPointerException.
        editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                versionOffset != 0 ? metadataList.buffer.getInt(versionOffset + metadataList.position) : 0);
        editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll",
                false);
    }

    /**
     * Adds EmojiSpans for emoji found in [start, end); forceAdd bypasses processor.shouldSkip.
     * Returns text itself when nothing changes.
     */
    public final CharSequence processText(CharSequence text, int start, int end, boolean forceAdd) {
        // The volatile field is read once, so a concurrent change cannot switch processors in the
        // middle of a run.
        EmojiProcessor processor = this.processor;
        // Throws NullPointerException here if processor is unset.
        processor.getClass();
        SpanBuilder batch = null;
        // Batch updates are closed in the finally block, so endBatch runs on early returns and
        // exceptions.
        final boolean updateInProgress = text instanceof BatchSequence;
        if (updateInProgress) {
            ((BatchSequence) text).beginBatch();
        }

        try {
            // Text that is neither Spannable nor in a batch gets a builder now only if it already
            // holds an EmojiSpan near the range.
            if (!updateInProgress && !(text instanceof Spannable)) {
                if (text instanceof Spanned) {
                    Spanned spanned = (Spanned) text;
                    // Widening by one on each side catches spans touching the range; a plain
                    // Spanned is wrapped only if an EmojiSpan lies there.
                    if (spanned.nextSpanTransition(start - 1, end + 1, EmojiSpan.class) <= end) {
                        batch = new SpanBuilder(text);
                    }
                }
            } else {
                batch = new SpanBuilder((Spannable) text);
            }

            if (batch != null) {
                EmojiSpan[] spans = batch.getSpans(start, end, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = batch.getSpanStart(span);
                        int spanEnd = batch.getSpanEnd(span);
                        // Old spans are removed unless they start exactly at end, and the range
                        // grows to cover each one; a span 3–7 with range 5–6 makes the range 3–7.
                        if (spanStart != end) {
                            batch.removeSpan(span);
                        }

                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                }
            }

            // Checked after widening: an empty range, or one starting past the text, returns the
            // input unchanged.
            if (start == end || start >= text.length()) {
                return text;
            }

            // The loops stop at Integer.MAX_VALUE, so this count cannot overflow.
            int addedCount = 0;
            EmojiTokenizer emojiTokenizer = new EmojiTokenizer(processor.rules.data);
            // Here start is below text.length(), so codePointAt stays inside the text.
            int codePoint = Character.codePointAt(text, start);
            int emojiStart = start;

            // start is the current offset, emojiStart the beginning of the pending match
            while (start < end && addedCount < Integer.MAX_VALUE) {
                int type = emojiTokenizer.getEmojiType(codePoint);
                switch (type) {
                    case 1:
                        // no match: move both ends past the current code point
                        emojiStart += Character.charCount(Character.codePointAt(text, emojiStart));
                        if (emojiStart < end) {
                            codePoint = Character.codePointAt(text, emojiStart);
                        }
                        // start follows emojiStart, so a failed match is scanned again from one
                        // code point after where it began.
                        start = emojiStart;
                        break;
                    case 2:
                        // match continues: extend the end
                        start += Character.charCount(codePoint);
                        if (start < end) {
                            codePoint = Character.codePointAt(text, start);
                        }
                        break;
                    // The code point at start is not consumed: the tokenizer has reset, so the
                    // next pass looks at it afresh.
                    case 3:
                        // match complete: add a span for it
                        if (forceAdd || !processor.shouldSkip(text, emojiStart, start, emojiTokenizer.lastEmojiNode.target)) {
                            // A text that needed no builder so far is copied only now, when a span
                            // has to go on it.
                            if (batch == null) {
                                // The input is copied into a SpannableString only when the first
                                // span is needed.
                                batch = new SpanBuilder(new SpannableString(text));
                            }

                            batch.setSpan(new EmojiSpan(emojiTokenizer.lastEmojiNode.target), emojiStart, start,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ++addedCount;
                        }
                        emojiStart = start;
                        break;
                    default:
                        break;
                }
            }

            // A match still in progress when the range ends is added only if it spans more than
            // one code point or the tokenizer reports it finished.
            if (emojiTokenizer.state == 2 && emojiTokenizer.chunk.target != null
                    && (emojiTokenizer.count > 1 || emojiTokenizer.isFinished())
                    && addedCount < Integer.MAX_VALUE
                    && (forceAdd || !processor.shouldSkip(text, emojiStart, start, emojiTokenizer.chunk.target))) {
                if (batch == null) {
                    batch = new SpanBuilder(text);
                }

                batch.setSpan(new EmojiSpan(emojiTokenizer.chunk.target), emojiStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (batch != null) {
                // The text the builder wraps, now holding the new spans.
                return batch.delegate;
            }

            return text;
        } finally {
            if (updateInProgress) {
                ((BatchSequence) text).endBatch();
            }

        }
    }
}
