package rock.paper.scissors;

/** Turns a response into the value it carries. */
public interface ResponseConverter {
    Object read(Object value);
}
