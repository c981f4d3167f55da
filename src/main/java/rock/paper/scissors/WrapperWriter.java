package rock.paper.scissors;

import java.io.IOException;

/**
 * Wraps a target and passes close on to it; subclasses add to what close does.
 */
public abstract class WrapperWriter implements Resource {
    public final CacheSource delegate;

    public WrapperWriter(CacheSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        // Subclasses overriding close must call this, or the delegate is left open.
        this.delegate.close();
    }
}
