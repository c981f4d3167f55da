/*
 * Holds a charset, a maximum length and a strict flag, all final fields set once in the
 * constructor.
 */
package rock.paper.scissors;

import java.nio.charset.Charset;

public final class TextOptions {
    public final Charset charset;
    public final int maxLength;
    public final boolean strict;

    public TextOptions(
            Charset charset,
            int maxLength,
            boolean strict
    ) {
        this.charset = charset;
        this.maxLength = maxLength;
        this.strict = strict;
    }
}
