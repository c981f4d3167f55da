package rock.paper.scissors;

/**
 * The JSON does not have the form its type needs.
 */
public class JsonSyntaxException extends RuntimeException {
    /**
     * The cause keeps the underlying parse failure for the stack trace.
     */
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
