/*
 * Gives subclasses a toString that renders the object as pretty-printed text by passing it to
 * ApiClient.write through an ObjectWriter over an in-memory string.
 */
package rock.paper.scissors;

import java.io.IOException;
import java.io.StringWriter;

/// Renders itself as text through an [ObjectWriter].
public abstract class TextRecord {
    /**
     * Final so every subclass renders the same way. An IOException from the in-memory writer is
     * treated as impossible and rethrown as AssertionError.
     */
    @Override
    public final String toString() {
        try {
            final var writer = new StringWriter();
            final var out = new ObjectWriter(writer);
            out.prettyPrint = true;
            ApiClient.write(this, out);
            return writer.toString();
        } catch (IOException ex) {
            throw new AssertionError(ex);
        }
    }
}
