package rock.paper.scissors;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bytes read from an input stream (a cache file); closing it closes the stream.
 */
public final class FileSource implements CacheSource, Resource {
    public final InputStream input;
    public final TimeoutPolicy timeout;

    public FileSource(InputStream input, TimeoutPolicy timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        // Closing only closes input, so what a repeated close does is up to the stream.
        this.input.close();
    }
}
