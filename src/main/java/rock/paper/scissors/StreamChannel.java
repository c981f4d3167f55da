package rock.paper.scissors;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * One stream of a multiplexed connection.
 */
public abstract class StreamChannel {
    /** Closes the stream with the given error code; cause, when not null, is what led to it. */
    public abstract void close(ErrorCode code, IOException cause);
}
