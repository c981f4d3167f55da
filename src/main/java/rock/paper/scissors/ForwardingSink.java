/*
 * Wraps another Sink and passes close, flush, write and timeout straight through to it. A subclass
 * can override close, flush or write to observe or change the traffic, while timeout and toString
 * stay fixed to the delegate.
 */
package rock.paper.scissors;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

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
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public void write(DataBuffer dataBuffer, long byteCount) {
        Intrinsics.checkNotNullParameter(dataBuffer, "source");
        this.delegate.write(dataBuffer, byteCount);
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        // Prints the runtime subclass name, not ForwardingSink, around the delegate's own string.
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
