package rock.paper.scissors;

/** A response's body; closing it releases the connection's stream. */
public final class HttpResponseBody {
    private final BufferedByteSource source;

    public HttpResponseBody(BufferedByteSource source) {
        this.source = source;
    }

    public BufferedByteSource source() {
        return source;
    }

    /**
     * Read the body through source() before calling this.
     */
    public void close() {
        source.close();
    }
}
