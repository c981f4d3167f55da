/*
 * Presents the values of a BuilderMap as a live Collection that reads and removes through the map
 * but refuses additions. Size, emptiness, membership and clearing go straight to the map, and
 * iteration uses an ArrayMapIterator over it. Removal calls checkMutable on the map first, then
 * scans the map's slot arrays and removes the matching entry by its index.
 */
package rock.paper.scissors;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection {

    /**
     * The constructor stores this reference without copying, so changes made through the view and
     * through the map are seen by both.
     */
    public final BuilderMap backing;

    public MapValuesView(BuilderMap backing) {
        KotlinRuntime.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        // A bare value comes with no key to store it under, so additions are refused.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection elements) {
        KotlinRuntime.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.backing.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.backing.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        BuilderMap map = this.backing;
        map.getClass();
        return new ArrayMapIterator(map, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        BuilderMap map = this.backing;
        // Called before the scan, so whatever checkMutable enforces applies even when the value
        // turns out to be absent.
        map.checkMutable();
        int index = map.used;
        int found;
        // scans from the end for an occupied slot holding the value
        while (true) {
            found = -1;
            // Example: with used = 3, indices 2, 1 and 0 are tried in turn; reaching -1 leaves
            // found at -1, which means no match.
            if (--index < 0) {
                break;
            }
            // Slots with a negative hash are passed over without comparing their values.
            if (map.hashes[index] < 0) {
                continue;
            }
            Object[] objArr = map.values;
            KotlinRuntime.checkNotNull(objArr);
            // Because the scan runs from the end, only the highest-index matching slot is removed
            // when the value occurs more than once.
            if (KotlinRuntime.areEqual(objArr[index], obj)) {
                found = index;
                break;
            }
        }
        boolean removed;
        if (found < 0) {
            removed = false;
        } else {
            map.removeAt(found);
            removed = true;
        }
        return removed;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection elements) {
        KotlinRuntime.checkNotNullParameter(elements, "elements");
        // The inherited removeAll walks this view's iterator and removes matches through it;
        // checkMutable runs first, so the check applies even when nothing matches.
        this.backing.checkMutable();
        return super.removeAll(elements);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection elements) {
        KotlinRuntime.checkNotNullParameter(elements, "elements");
        this.backing.checkMutable();
        return super.retainAll(elements);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Reads the map's size field directly rather than counting slots.
        return this.backing.size;
    }
}
