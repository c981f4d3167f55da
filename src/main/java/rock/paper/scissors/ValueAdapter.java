package rock.paper.scissors;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Converts values of one type from and to JSON.
 */
public abstract class ValueAdapter {
    /**
     * May fail with a malformed URL, an unknown host or a JSON read error.
     */
    public abstract Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, JsonReadException;

    /**
     * Only I/O errors are declared for writing.
     */
    public abstract void write(JsonOutput out, Object value) throws IOException;
}
