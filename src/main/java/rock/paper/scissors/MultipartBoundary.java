package rock.paper.scissors;

import okio.ByteString;

/** A builder's boundary: the UTF-8 bytes of its text, as okio keeps a multipart boundary. */
public final class MultipartBoundary {
    public final ByteString bytes;

    public MultipartBoundary(ByteString bytes) {
        this.bytes = bytes;
    }
}
