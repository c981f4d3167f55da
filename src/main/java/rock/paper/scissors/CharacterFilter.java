package rock.paper.scissors;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets only Chinese characters and the middle dots of a name into the name field. */
public final class CharacterFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // U+4E00..U+9FA5 is the common CJK unified ideograph range; '·' and '•' are the two
            // accepted middle-dot forms.
            if ((c >= '\u4e00' && c <= '\u9fa5') || c == '·' || c == '•') {
                kept.append(c);
            }
        }
        // null keeps the input as typed. Otherwise only the kept chars go in, so pasting "张a三"
        // gives "张三".
        return kept.length() == end - start ? null : kept;
    }
}
