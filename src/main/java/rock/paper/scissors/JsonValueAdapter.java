package rock.paper.scissors;

/** Reads and writes one kind of value as JSON. */
public abstract class JsonValueAdapter {
    /**
     * These take the stream types, not JsonReader and JsonWriter.
     */
    public abstract Object fromJson(JsonStreamReader reader);

    public abstract void toJson(JsonStreamWriter writer, Object value);
}
