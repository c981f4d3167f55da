package rock.paper.scissors;

import java.io.IOException;

/**
 * Forwarding sink that also closes the wrapped filter's sink on close.
 */
public final class ForwardingWrapper extends ForwardingSink  {

    public final CharFilter delegate;

    public ForwardingWrapper(Sink sink, CharFilter down) {
        super(sink);
        this.delegate = down;
    }

    /**
     * Closes the filter's sink first; super.close() runs even if that throws.
     */
    @Override
    public final void close() throws IOException {
        try {
            this.delegate.sink.close();
        } finally {
            super.close();
        }
    }
}
