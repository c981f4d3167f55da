package rock.paper.scissors;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * A multiplexed connection that a FrameReaderTask reads for.
 */
public abstract class StreamConnection {
    /** Closes the connection with connectionCode and its open streams with streamCode. */
    public abstract void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause);
}
