package rock.paper.scissors;

import java.util.Map;
import java.util.Objects;

/**
 * A map kept as Nodes linked in insertion order after header; MapView shows its entries or keys.
 */
public abstract class MapBacking {
    /**
     * A sentinel, not an entry: it ends every walk and holds no key.
     */
    public final Node header = new Node();
    public int size;

    public MapBacking() {
        // A self-linked header means empty; the list is circular.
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

    /** An entry of key and value; next links the entries in insertion order. */
    public static class Node implements Map.Entry {
        public Object key;
        public Object value;
        public Node next;

        @Override
        public Object getKey() {
            return this.key;
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        @Override
        public Object setValue(Object value) {
            // Returns the old value, as Map.Entry requires.
            Object old = this.value;
            this.value = value;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) other;
            return Objects.equals(this.key, entry.getKey()) && Objects.equals(this.value, entry.getValue());
        }

        /**
         * The Map.Entry rule: key hash XOR value hash; a null counts as 0, and equal hashes give
         * 0.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
        }
    }
}
