package rock.paper.scissors;

import okio.ByteString;

/** A multipart body's boundary: the UTF-8 bytes of its text. */
public final class MultipartBoundary {
    /**
     * ByteString is immutable, so one boundary can be shared by every part written.
     */
    public final ByteString bytes;

    public MultipartBoundary(ByteString bytes) {
        this.bytes = bytes;
    }
}
