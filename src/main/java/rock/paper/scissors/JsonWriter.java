package rock.paper.scissors;

import java.io.IOException;

/**
 * Writes a JSON document token by token.
 */
public abstract class JsonWriter extends JsonOutput {
    /**
     * Each call returns the writer, so tokens chain:
     * beginObject().name(k).nullValue().endObject().
     */
    public abstract JsonWriter nullValue() throws IOException;

    public abstract JsonWriter beginObject() throws IOException;

    public abstract JsonWriter endObject() throws IOException;

    public abstract JsonWriter name(String name) throws IOException;
}
