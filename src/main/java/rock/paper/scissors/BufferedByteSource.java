package rock.paper.scissors;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;
import okio.ByteString;

/** A response's bytes, read ahead as far as a check needs. */
public final class BufferedByteSource implements Closeable {
    public final BufferedSource source;

    public BufferedByteSource(BufferedSource source) {
        this.source = source;
    }

    /**
     * True when the next bytes equal prefix. rangeEquals only reads ahead and consumes nothing, so
     * a failed match leaves the stream where it was.
     */
    public boolean startsWith(ByteSequence prefix) {
        try {
            return source.rangeEquals(0, ByteString.of(prefix.data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skip(long byteCount) {
        try {
            source.skip(byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Skips whitespace and returns the next byte without taking it, or -1 at the end. */
    public int peekNonWhitespace() {
        try {
            while (source.request(1)) {
                // request(1) returned true, so at least one byte is buffered and index 0 is there
                // to peek.
                byte b = source.getBuffer().getByte(0);
                if (b != ' ' && b != '\t' && b != '\r' && b != '\n') {
                    // Masked to 0..255 so a byte with its high bit set can't be mistaken for the
                    // -1 end marker.
                    return b & 0xff;
                }
                source.skip(1);
            }
            return -1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
            // nothing is left to read
        }
    }
}
