package rock.paper.scissors;

/**
 * Holds one value, null until set; kind tells what it holds (18: a helper's open database).
 */
public final class ValueHolder {
    public final int kind;
    /**
     * Mutable and unsynchronized; the holder's user decides when it is set.
     */
    public Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
