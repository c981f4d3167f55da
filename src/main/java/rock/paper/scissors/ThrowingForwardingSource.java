/*
 * Wraps a Source so that any IOException thrown by read is stored in the owning stream's failure
 * field and then rethrown unchanged. Other exceptions pass through without being stored.
 */
package rock.paper.scissors;

import java.io.IOException;

public final class ThrowingForwardingSource
extends ForwardingSource {
    public final ThrowingStream stream;

    public ThrowingForwardingSource(ThrowingStream throwingStream, Source source) {
        super(source);
        this.stream = throwingStream;
    }

    /**
     * Remembers an IOException on the owning stream before passing it on.
     */
    @Override
    public final long read(DataBuffer dataBuffer, long byteCount) {
        try {
            return super.read(dataBuffer, byteCount);
        }
        catch (Exception exception) {
            if (exception instanceof IOException) {
                this.stream.failure = (IOException)exception;
            }
            throw exception;
        }
    }
}
