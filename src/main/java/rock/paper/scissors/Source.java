package rock.paper.scissors;

import java.io.IOException;

/**
 * A source of bytes. As a response body it gives its reader, content type and length, and closing
 * it releases the bytes; as a stream (as okio's Source) it reads up to byteCount bytes into a sink
 * and returns how many, or -1 at the end.
 */
public interface Source {
    SourceReader getReader();

    ContentType getStatus();

    long getLength();

    void close();

    long read(DataBuffer sink, long byteCount) throws IOException;
}
