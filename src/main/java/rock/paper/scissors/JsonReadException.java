package rock.paper.scissors;

import java.io.IOException;

/**
 * The JSON read could not be done.
 */
public class JsonReadException extends IOException {
    /**
     * Checked, unlike the other Json exceptions: callers must handle or declare it.
     */
    public JsonReadException(String message) {
        super(message);
    }
}
