package rock.paper.scissors;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * A ValueAdapter that works on the token-level JsonReader and JsonWriter; the JSON it is handed
 * always comes through those.
 */
public abstract class TypeAdapter extends ValueAdapter {
    public abstract Object read(JsonReader reader) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonWriter out, Object value) throws IOException;

    @Override
    public final Object read(JsonInput reader) throws MalformedURLException, UnknownHostException {
        // The cast throws ClassCastException for any JsonInput that is not a JsonReader.
        return read((JsonReader) reader);
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        // The same holds here: only a JsonWriter is accepted.
        write((JsonWriter) out, value);
    }
}
