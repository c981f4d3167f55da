/*
 * An InputStream whose subclasses must also implement fill, which takes a ReadBuffer.
 */
package rock.paper.scissors;

import java.io.IOException;
import java.io.InputStream;

public abstract class ReadableStream extends InputStream {
    public abstract void fill(ReadBuffer readBuffer) throws IOException;
}
