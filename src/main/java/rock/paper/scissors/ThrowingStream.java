package rock.paper.scissors;

import java.io.IOException;

/** A stream whose reads may fail; failure keeps the last read failure for its owner to report. */
public class ThrowingStream {
    /**
     * Null while no read has failed.
     */
    public IOException failure;
}
