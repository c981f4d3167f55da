package rock.paper.scissors;

/**
 * A map kept in parallel arrays: slots 0..used-1 hold keys and values; a slot whose hashes entry
 * is negative was removed. size counts the live slots.
 */
public abstract class BuilderMap {
    public Object[] keys;
    public Object[] values;
    /**
     * A negative entry marks a removed slot, so a live slot's hash has to stay non-negative.
     */
    public int[] hashes;
    public int used;
    /**
     * size never exceeds used. isEmpty reads only size, so removed slots don't count.
     */
    public int size;

    public abstract void clear();

    public abstract boolean containsValue(Object value);

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /** Throws when the map has been made read-only. */
    public abstract void checkMutable();

    /** Removes the entry in slot index. */
    public abstract void removeAt(int index);
}
