package rock.paper.scissors;

/** Holds the consumer that a list's items are handed to. */
public class ItemsConsumer {
    public final ObjectConsumer items;

    /**
     * Fixed at construction; the final field cannot be swapped later.
     */
    public ItemsConsumer(ObjectConsumer items) {
        this.items = items;
    }
}
