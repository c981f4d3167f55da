package rock.paper.scissors;

/**
 * Turns a received content value into the one to use; the result may be the input itself.
 */
public interface Transformer {
    /**
     * Callers must not assume a copy, since the input may come back as is.
     */
    Value transform(Value input);
}
