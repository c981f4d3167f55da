package rock.paper.scissors;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/** Gson's JSON writer; prettyPrint asks ApiClient.write to indent what it writes. */
public final class ObjectWriter extends JsonWriter {
    /**
     * False by default; JsonWriter's own indent setting is left untouched.
     */
    public boolean prettyPrint;

    public ObjectWriter(Writer out) {
        super(out);
    }
}
