package rock.paper.scissors;

import java.io.Closeable;

/**
 * A source of bytes that a WrapperWriter wraps.
 */
public interface CacheSource extends Closeable {
}
