package rock.paper.scissors;

/**
 * Reading or writing the JSON failed.
 */
public class JsonIOException extends RuntimeException {
    /**
     * Wraps the I/O failure as cause so it travels without a throws clause.
     */
    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
