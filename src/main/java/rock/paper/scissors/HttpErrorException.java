package rock.paper.scissors;

import java.io.IOException;
import java.io.InputStream;

/** The server answered with an error status; its error body is left to read. */
public final class HttpErrorException extends IOException {
    public final int code;
    /**
     * HttpCall passes an in-memory copy, which stays readable after the connection is
     * disconnected.
     */
    public final InputStream errorStream;

    public HttpErrorException(int code, InputStream errorStream) {
        super("HTTP " + code);
        this.code = code;
        this.errorStream = errorStream;
    }
}
