package rock.paper.scissors;

import android.text.Spannable;
import android.text.SpannableString;

/** Spans set on text; text that can't hold spans is copied into a SpannableString first. */
public final class SpanBuilder {
    public final Spannable delegate;

    public SpanBuilder(CharSequence text) {
        this.delegate = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
    }

    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return delegate.getSpans(start, end, type);
    }

    public int getSpanStart(Object span) {
        return delegate.getSpanStart(span);
    }

    public int getSpanEnd(Object span) {
        return delegate.getSpanEnd(span);
    }

    public void removeSpan(Object span) {
        delegate.removeSpan(span);
    }

    public void setSpan(Object span, int start, int end, int flags) {
        delegate.setSpan(span, start, end, flags);
    }
}
