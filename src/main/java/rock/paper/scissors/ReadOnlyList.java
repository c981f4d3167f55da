package rock.paper.scissors;

import java.util.AbstractList;

/**
 * A read-only list whose subclasses give getSize and get.
 */
public abstract class ReadOnlyList extends AbstractList {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
