package rock.paper.scissors;

import java.util.RandomAccess;

public final class ImmutableViewList extends ReadOnlyList implements RandomAccess {
    public final int[] indexes;
    public final Item[] items;

    public ImmutableViewList(Item[] items, int[] indexes) {
        this.items = items;
        this.indexes = indexes;
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not an Item, including null, is reported absent without searching.
        return element instanceof Item ? super.contains((Item) element) : false;
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to items.length - 1 throws ArrayIndexOutOfBoundsException.
        return this.items[index];
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Item arguments return -1 at once, matching the List contract for "not found".
        return !(element instanceof Item) ? -1 : super.indexOf((Item) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof Item) ? -1 : super.lastIndexOf((Item) element);
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }
}
