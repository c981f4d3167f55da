package rock.paper.scissors;

import java.io.Closeable;

/**
 * Closes resources whose close failure no one needs to hear of.
 */
public final class Releaser {
    private Releaser() {
    }

    /** Closes closeable, ignoring a checked exception; a RuntimeException still propagates. */
    public static void release(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
