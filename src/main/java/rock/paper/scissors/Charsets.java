package rock.paper.scissors;

import java.io.File;
import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset DEFAULT_CHARSET;
    public static final Charset UTF8_CHARSET;

    static {
        // Read but unused; the charset fields do not depend on it.
        String str = File.separator;
        UTF8_CHARSET = Charset.forName("UTF-8");
        // Both constants refer to the same UTF-8 charset.
        DEFAULT_CHARSET = UTF8_CHARSET;
    }
}
