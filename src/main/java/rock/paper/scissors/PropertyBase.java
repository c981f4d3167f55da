package rock.paper.scissors;

/**
 * An accessibility property of a view, read from the framework from API level version on: its tag
 * key, its value type and the content-change type reported when it changes.
 */
public abstract class PropertyBase {
    public final int id;
    public final Class<?> type;
    public final int flags;
    public final int version;

    public PropertyBase(int id, Class<?> type, int flags, int version) {
        this.id = id;
        this.type = type;
        this.flags = flags;
        this.version = version;
    }
}
