package rock.paper.scissors;

/** Reads the elements of a collection one after another between open and close. */
public interface Cursor {
    void open();

    /**
     * Cursor has no next method, and reading the current value is left to a Converter.
     */
    boolean hasNext();

    void close();
}
