package rock.paper.scissors;

import java.io.IOException;

public final class RefCountedWriter extends WrapperWriter {
    public boolean closed;
    public final WriterPool lock;
    public final RefCounter owner;

    public RefCountedWriter(CacheSource target, WriterPool writerPool, RefCounter refCounter) {
        super(target);
        this.lock = writerPool;
        this.owner = refCounter;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The closed flag makes repeated close calls decrement the shared count only once.
        if (!this.closed) {
            this.closed = true;
            WriterPool writerPool = this.lock;
            RefCounter refCounter = this.owner;
            // writeCount and closed are read and changed under the pool lock, so only the
            // last writer to close releases the counter, and only after a close was requested.
            synchronized (writerPool) {
                refCounter.writeCount--;
                if (refCounter.writeCount == 0 && refCounter.closed) {
                    writerPool.release(refCounter);
                }
            }
        }
    }
}
