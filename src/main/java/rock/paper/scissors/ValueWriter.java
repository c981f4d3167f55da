/*
 * Callback that writes one value and may fail with an IO or JSON error.
 */
package rock.paper.scissors;

import java.io.IOException;

import org.json.JSONException;

public interface ValueWriter {
    void write(Object obj) throws IOException, JSONException;
}
