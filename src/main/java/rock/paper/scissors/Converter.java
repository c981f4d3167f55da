package rock.paper.scissors;

/** Reads one value from a cursor. */
public abstract class Converter {
    /**
     * Subclasses decide what one value is, and callers cast the Object result.
     */
    public abstract Object convert(Cursor cursor);
}
