package rock.paper.scissors;

import java.util.RandomAccess;

/**
 * A read-only list over items; get and size read the items array directly.
 */
public final class ImmutableBytesList extends ReadOnlyList implements RandomAccess {
    public final int[] indexes;
    public final ImmutableBytes[] items;

    public ImmutableBytesList(ImmutableBytes[] items, int[] indexes) {
        // Both arrays are stored as given, not copied.
        this.items = items;
        this.indexes = indexes;
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not an ImmutableBytes, including null, is reported absent without searching.
        return element instanceof ImmutableBytes ? super.contains((ImmutableBytes) element) : false;
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to items.length - 1 throws ArrayIndexOutOfBoundsException.
        return this.items[index];
    }

    @Override
    public final int indexOf(Object element) {
        // Non-ImmutableBytes arguments return -1 at once, matching the List contract for "not found".
        return !(element instanceof ImmutableBytes) ? -1 : super.indexOf((ImmutableBytes) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        // Uses the same type guard as indexOf, so anything that is not an ImmutableBytes returns
        // -1.
        return !(element instanceof ImmutableBytes) ? -1 : super.lastIndexOf((ImmutableBytes) element);
    }

    @Override
    public final int getSize() {
        // The size is the number of items; indexes plays no part in it.
        return this.items.length;
    }
}
