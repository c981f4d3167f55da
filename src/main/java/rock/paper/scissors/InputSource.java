package rock.paper.scissors;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The raw bytes of a zip entry, as they stand in the archive. */
public class InputSource extends FilterInputStream {
    /**
     * Adds no behaviour; every read goes to the wrapped stream.
     */
    public InputSource(InputStream in) {
        super(in);
    }
}
