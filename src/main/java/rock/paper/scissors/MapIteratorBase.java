package rock.paper.scissors;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import rock.paper.scissors.MapBacking.Node;

/**
 * Walks a MapBacking's nodes in insertion order; subclasses pick what next returns.
 */
public abstract class MapIteratorBase implements Iterator {
    public final MapBacking map;
    public Node next;
    public Node lastReturned;
    public int expectedSize;

    protected MapIteratorBase(MapBacking map) {
        this.map = map;
        this.next = map.header.next;
        this.expectedSize = map.size;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    public final Node nextNode() {
        Node node = this.next;
        if (node == this.map.header) {
            throw new NoSuchElementException();
        }
        // Compares sizes only: additions or removals made elsewhere end the walk.
        if (this.map.size != this.expectedSize) {
            throw new ConcurrentModificationException();
        }
        // next is read before the caller may remove node, so the walk survives remove.
        this.next = node.next;
        this.lastReturned = node;
        return node;
    }

    @Override
    public final void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        }
        this.map.removeEntry(this.lastReturned, true);
        this.lastReturned = null;
        // Resyncing after its own removal keeps the next step from throwing.
        this.expectedSize = this.map.size;
    }
}
