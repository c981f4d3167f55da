/*
 * Holds values by int index in an atomic array that put replaces with a larger copy once an index
 * reaches past the end, while valueAt returns null for any index beyond the current length.
 */
package rock.paper.scissors;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final Object valueAt(int index) {
        final AtomicReferenceArray<Object> snapshot = array;
        return index < snapshot.length() ? snapshot.get(index) : null;
    }

    public final int size() {
        return array.length();
    }

    public final void put(int index, Value value) {
        final AtomicReferenceArray<Object> snapshot = this.array;
        final int oldLength = snapshot.length();
        if (index < oldLength) {
            snapshot.set(index, value);
        } else {
            // The new length is at least double the old one, for example length 4 and index 9 give
            // max(10, 8) = 10 slots.
            final AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(Math.max(index + 1, oldLength * 2));
            for (int i = 0; i < oldLength; i++) {
                newArray.set(i, snapshot.get(i));
            }
            newArray.set(index, value);
            // The copy is filled before this volatile write, so readers see either the old array
            // or the full new one.
            this.array = newArray;
        }
    }
}
