/*
 * Wraps the sink of an HttpStreamCodec so that writes and flushes are forwarded to it until close.
 * After close, writes throw and flushes do nothing. The first close also detaches and clears the
 * wrapped timeout and updates the codec's state.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;
import rock.paper.scissors.HttpStreamCodec.Sink;

public final class GuardedSink implements Sink {
    public final HttpStreamCodec delegate;
    public final DelegatingTimeout buffer;
    /**
     * Set only by close and never reset, so a sink can be closed once.
     */
    public boolean closed;

    public GuardedSink(HttpStreamCodec delegate) {
        Intrinsics.checkNotNullParameter(delegate, "this$0");
        this.delegate = delegate;
        // Wraps the underlying sink's timeout so close can later swap it for IoTimeout.NONE
        // without touching the codec's sink.
        this.buffer = new DelegatingTimeout(delegate.sink.getBuffer());
    }

    @Override
    public void close() {
        // A repeated close returns here, so the timeout is cleared and the state is set only once.
        if (closed) {
            return;
        }
        closed = true;
        // detach the wrapped timeout and clear it before handing the codec on
        IoTimeout detached = buffer.delegate;
        buffer.delegate = IoTimeout.NONE;
        detached.clearDeadline();
        detached.clearTimeout();
        delegate.state = 3;
    }

    @Override
    public IoTimeout getBuffer() {
        return this.buffer;
    }

    @Override
    public void flush() {
        // Unlike write, a flush after close is silently ignored instead of throwing.
        if (closed) {
            return;
        }
        delegate.sink.flush();
    }

    @Override
    public void write(IoBuffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long size = source.size;
        // Rejects a negative count, or one larger than the buffered data; for example, with 10
        // bytes buffered, a count of 12 throws.
        if (byteCount < 0L || size < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        delegate.sink.write(source, byteCount);
    }
}
