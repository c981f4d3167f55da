package rock.paper.scissors;

/** Takes a value together with its position. */
public interface ObjectConsumer {
    /**
     * The position comes first and the value second.
     */
    void accept(int position, Object value);
}
