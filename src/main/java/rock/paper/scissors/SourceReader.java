package rock.paper.scissors;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.Buffer;
import okio.BufferedSource;

/** Reads a response body's bytes. */
public final class SourceReader {
    public final BufferedSource source;

    public SourceReader(BufferedSource source) {
        this.source = source;
    }

    /** Moves every remaining byte into the buffer and returns how many there were. */
    public long readAll(Buffer sink) {
        try {
            return source.readAll(sink);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
