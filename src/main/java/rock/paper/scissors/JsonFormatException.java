package rock.paper.scissors;

/** JSON that doesn't have the expected shape. */
public class JsonFormatException extends RuntimeException {
    /**
     * Unchecked, so no throws clause is needed to pass it on.
     */
    public JsonFormatException(String message) {
        super(message);
    }
}
