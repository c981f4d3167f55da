package rock.paper.scissors;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the live slots of a BuilderMap; kind 2 returns their values, any other kind their keys.
 */
public final class ArrayMapIterator implements Iterator {
    public final BuilderMap map;
    public final int kind;
    public int index;
    public int lastIndex = -1;

    public ArrayMapIterator(BuilderMap map, int kind) {
        this.map = map;
        this.kind = kind;
        // Skipping removed slots right away makes hasNext exact before the first next.
        skipRemoved();
    }

    private void skipRemoved() {
        // A negative hash marks a removed slot. Only slots below used are looked at.
        while (this.index < this.map.used && this.map.hashes[this.index] < 0) {
            this.index++;
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.used;
    }

    @Override
    public Object next() {
        if (this.index >= this.map.used) {
            throw new NoSuchElementException();
        }
        // The returned slot is kept for remove. Skipping runs before returning, so hasNext stays
        // exact.
        this.lastIndex = this.index++;
        skipRemoved();
        return this.kind == 2 ? this.map.values[this.lastIndex] : this.map.keys[this.lastIndex];
    }

    @Override
    public void remove() {
        // Calling remove before next, or twice in a row, fails.
        if (this.lastIndex < 0) {
            throw new IllegalStateException();
        }
        this.map.checkMutable();
        this.map.removeAt(this.lastIndex);
        // Cleared so that a second remove without a next fails.
        this.lastIndex = -1;
    }
}
