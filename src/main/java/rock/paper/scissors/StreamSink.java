package rock.paper.scissors;

import java.io.IOException;

/** An HTTP/2 connection's frame writer; a failed write shuts the connection. */
public class StreamSink {
    public final FrameWriter stream;
    /** The write failure that shut the connection, if any. */
    public IOException failure;

    public StreamSink(FrameWriter stream) {
        this.stream = stream;
    }

    public void handleError(IOException e) {
        // Only the first failure is kept; later ones still close the stream but are not recorded.
        if (failure == null) {
            failure = e;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
            // the connection is being shut anyway
        }
    }
}
