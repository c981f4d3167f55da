/*
 * Static wrapper that returns the ICU decimal format symbols for a given locale.
 */
package rock.paper.scissors;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class NumberFormatHelper {

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
