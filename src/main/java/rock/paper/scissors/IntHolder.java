/*
 * Holds one immutable int value, fixed when the object is constructed.
 */
package rock.paper.scissors;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
