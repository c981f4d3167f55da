package rock.paper.scissors;

/** A response body: its bytes, their content type and their length. Closing it releases the bytes. */
public abstract class Source {
    public abstract SourceReader getReader();

    public abstract SessionStatus getStatus();

    public abstract long getLength();

    public abstract void close();
}
