package rock.paper.scissors;

import okio.Buffer;

/** A response body held in memory, so it can be read after the connection is gone. */
public final class BufferedResult implements Source {
    public final ContentType status;
    public final long length;
    public final Buffer content;

    public BufferedResult(ContentType status, long length, Buffer content) {
        this.status = status;
        this.length = length;
        this.content = content;
    }

    @Override
    public SourceReader getReader() {
        return new SourceReader(content);
    }

    @Override
    public ContentType getStatus() {
        return status;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void close() {
        // Drops the held bytes, so later reads find nothing.
        content.clear();
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        // Moves up to byteCount bytes out of content into sink, so they are gone from the buffer.
        // Returns -1 once it is empty.
        return content.read(sink.buffer, byteCount);
    }
}
