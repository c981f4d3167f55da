package rock.paper.scissors;

/**
 * Where a codec writes a request body; getBuffer is the timeout that applies to its writes.
 */
public interface Sink {
    void close();

    void flush();

    void write(IoBuffer source, long byteCount);

    IoTimeout getBuffer();
}
