/*
 * Mutable serializable holder for one value; toString prints "null" when empty.
 */
package rock.paper.scissors;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
