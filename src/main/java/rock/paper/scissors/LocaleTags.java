/*
 * Static helper that returns a locale's BCP 47 tag, such as "en-US".
 */
package rock.paper.scissors;

import java.util.Locale;

public abstract class LocaleTags {
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
