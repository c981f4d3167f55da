/*
 * Handles a stream reset by closing that stream with REFUSED_STREAM and no cause, after a null
 * check.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.ErrorCode;

public final class RefusedStreamHandler extends StreamHandler {
    @Override // StreamHandler
    public final void onStreamReset(StreamChannel stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
