package rock.paper.scissors;

/** Reads one kind of value from JSON. */
public abstract class JsonValueAdapter {
    public abstract Object fromJson(JsonStreamReader reader);
}
