package rock.paper.scissors;

import java.util.Map;
import java.util.Objects;

/**
 * An entry of a MapBacking: phase is its key; next links the entries in insertion order.
 */
public class Node implements Map.Entry {
    public Object phase;
    public Object value;
    public Node next;

    @Override
    public Object getKey() {
        return this.phase;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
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
        return Objects.equals(this.phase, entry.getKey()) && Objects.equals(this.value, entry.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.phase) ^ Objects.hashCode(this.value);
    }
}
