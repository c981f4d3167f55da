package rock.paper.scissors;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * Passes every call to the delegate unchanged; subclasses override write, flush or close to
 * intercept.
 */
public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void write(Buffer dataBuffer, long byteCount) throws IOException {
        // A null source is rejected here before reaching the delegate.
        Intrinsics.checkNotNullParameter(dataBuffer, "source");
        this.delegate.write(dataBuffer, byteCount);
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
