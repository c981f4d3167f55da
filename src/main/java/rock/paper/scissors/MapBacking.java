package rock.paper.scissors;

import java.util.Map;

/**
 * A map kept as Nodes linked in insertion order after header; MapView shows its entries or keys.
 */
public abstract class MapBacking {
    public final Node header = new Node();
    public int size;

    public MapBacking() {
        this.header.next = this.header;
    }

    public abstract void clear();

    public abstract boolean containsKey(Object key);

    /** The node for key; when there is none, a new one if create is set, else null. */
    public abstract Node findNode(Object key, boolean create);

    /** The node holding the entry's key and value, or null. */
    public abstract Node findEntry(Map.Entry entry);

    /** Removes the node; unlink also takes it out of the insertion-order links. */
    public abstract void removeEntry(Node node, boolean unlink);
}
