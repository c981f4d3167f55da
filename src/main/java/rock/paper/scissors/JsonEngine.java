package rock.paper.scissors;

/**
 * Finds the adapter for a type.
 */
public abstract class JsonEngine {
    /**
     * One adapter per TypeKey, used to read and write that type.
     */
    public abstract ValueAdapter getAdapter(TypeKey type);
}
