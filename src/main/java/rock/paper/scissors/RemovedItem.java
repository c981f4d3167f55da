/*
 * Wraps a LockFreeListNode reference as a marker object that prints as Removed[node].
 */
package rock.paper.scissors;

public final class RemovedItem {

    public final LockFreeListNode ref;

    public RemovedItem(LockFreeListNode node) {
        super();
        this.ref = node;
    }
    
    @Override
    public final String toString() {
        return "Removed[" + this.ref + "]";
    }
}
