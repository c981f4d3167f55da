package rock.paper.scissors;

/**
 * Reads a JSON document token by token; peek gives the next token's kind (9: null).
 */
public abstract class JsonReader extends JsonInput {
    public abstract int peek();

    /**
     * Consumes a null token; call it when peek returns 9.
     */
    public abstract void nextNull();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract String nextName();

    public abstract void skipValue();
}
