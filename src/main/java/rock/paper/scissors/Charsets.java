/*
 * Holds shared charset constants; the static block loads UTF-8 and makes it the default.
 */
package rock.paper.scissors;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset DEFAULT_CHARSET;
    public static final Charset UTF8_CHARSET;

    static {
        UTF8_CHARSET = Charset.forName("UTF-8");
        DEFAULT_CHARSET = UTF8_CHARSET;
    }
}
