package rock.paper.scissors;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.List;

public final class VinInputFilter implements InputFilter {
    public final List allowedChars;
    public final CertificationDialog target;

    public VinInputFilter(CertificationDialog certificationDialog, List list) {
        this.target = certificationDialog;
        this.allowedChars = list;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned spanned, int i3, int i4) {
        CertificationDialog certificationDialog = this.target;
        int i5 = 0;
        while (true) {
            if (i5 >= source.toString().length()) {
                return null;
            }
            String valueOf = String.valueOf(source.charAt(i5));
            List list = this.allowedChars;
            if (list.contains(valueOf)) {
                // Checks the length of the text already in the field, so 17 means the new
                // character lands at position 18.
                if (certificationDialog.idInput.getText().toString().length() == 17) {
                    // last position: a lowercase x is replaced by X
                    if ("x".equals(valueOf)) {
                        return "X";
                    }
                    i5++;
                    continue;
                }
                // x/X is only accepted as the last character
                if (!"x".equals(valueOf) && !"X".equals(valueOf)) {
                    i5++;
                    continue;
                }
            }
            return "";
        }
    }
}
