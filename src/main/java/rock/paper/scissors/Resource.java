package rock.paper.scissors;

import java.io.Closeable;

/**
 * Something open that must be closed once it is no longer read.
 */
public interface Resource extends Closeable {
}
