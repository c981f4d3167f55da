package rock.paper.scissors;

import java.io.Closeable;

/**
 * Where bytes are written: write takes byteCount bytes from source; timeout is how long a write may
 * take.
 */
public interface Sink extends Closeable {
    void flush();

    void write(DataBuffer source, long byteCount);

    TimeoutPolicy timeout();
}
