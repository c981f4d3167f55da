package rock.paper.scissors;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt's TLS provider can be used in this process. */
public final class ConscryptCheck {
    /**
     * Checked once, when the class initializes, and fixed for the life of the process.
     */
    public static final boolean available = load();

    private ConscryptCheck() {
    }

    private static boolean load() {
        // Catching Throwable makes linkage errors read as unavailable too.
        try {
            return Conscrypt.isAvailable();
        } catch (Throwable e) {
            // its classes or native library are missing
            return false;
        }
    }
}
