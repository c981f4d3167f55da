package rock.paper.scissors;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.List;

/** Lets only ID-number characters into the certification dialog's ID field; x or X only as the 18th, as X. */
public final class IdNumberInputFilter implements InputFilter {
    public final List allowedChars;
    public final CertificationDialog target;

    public IdNumberInputFilter(CertificationDialog certificationDialog, List allowedChars) {
        this.target = certificationDialog;
        this.allowedChars = allowedChars;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CertificationDialog certificationDialog = this.target;
        int index = 0;
        while (true) {
            // One character that is not allowed, or an x or X before the last position, rejects
            // everything that was typed or pasted at once.
            if (index >= source.toString().length()) {
                return null;
            }
            String ch = String.valueOf(source.charAt(index));
            List allowed = this.allowedChars;
            if (allowed.contains(ch)) {
                // Checks the length of the text already in the field, so 17 means the new
                // character lands at position 18.
                if (certificationDialog.idInput.getText().toString().length() == 17) {
                    // last position: a lowercase x is replaced by X
                    if ("x".equals(ch)) {
                        return "X";
                    }
                    // Only a lowercase x is rewritten; an uppercase X at the 18th position passes
                    // as typed.
                    index++;
                    continue;
                }
                // x/X is only accepted as the last character
                if (!"x".equals(ch) && !"X".equals(ch)) {
                    index++;
                    continue;
                }
            }
            return "";
        }
    }
}
