package rock.paper.scissors;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a circular doubly linked list changed by CAS only. A new node links to itself both ways.
 * `_next` holds a node, a RemovedItem marking this node removed, or an Operation that readers help
 * finish.
 */
public class LockFreeListNode {
    /**
     * The field names given here must match the volatile fields below.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev");
    public static final AtomicReferenceFieldUpdater removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_removedRef");
    volatile Object _next = this;
    volatile Object _prev = this;
    /**
     * Cached marker that wraps this node, so predecessors that remove themselves in front of it
     * reuse one object.
     */
    private volatile Object _removedRef = null;

    /**
     * Returns the nearest predecessor that is not removed. When this node itself is removed, walks
     * `_prev` back over removed nodes.
     */
    public final LockFreeListNode findPrev() {
        LockFreeListNode lockFreeListNode = this.unlink();
        if (lockFreeListNode != null) {
            return lockFreeListNode;
        }
        Object object = this._prev;
        while (true) {
            LockFreeListNode lockFreeListNode2 = (LockFreeListNode)object;
            if (!lockFreeListNode2.isRemoved()) return lockFreeListNode2;
            object = lockFreeListNode2._prev;
        }
    }

    public final boolean addNextIf(LockFreeListNode lockFreeListNode, LockFreeListNode opDescriptor) {
        // The new node's links are filled before the CAS below publishes it, so plain lazy writes
        // are enough.
        prevUpdater.lazySet(lockFreeListNode, this);
        nextUpdater.lazySet(lockFreeListNode, opDescriptor);
        boolean bl;
        while (true) {
            if (nextUpdater.compareAndSet(this, opDescriptor, lockFreeListNode)) {
                bl = true;
                break;
            }
            // Retries only while `_next` still holds the expected value. Any other value means
            // another thread got there first.
            if (nextUpdater.get(this) == opDescriptor) continue;
            bl = false;
            break;
        }
        if (!bl) return false;
        // Once linked, points the successor's `_prev` back at the new node.
        lockFreeListNode.helpRemovePrev(opDescriptor);
        return true;
    }

    /**
     * Reads {@code _next}, first helping any pending operation stored there to complete.
     */
    public final Object getNext() {
        while (true) {
            Object object = this._next;
            if (!(object instanceof Operation)) return object;
            ((Operation)object).apply(this);
        }
    }

    /**
     * A RemovedItem is unwrapped to the node it wraps, so callers step over the removal marker.
     */
    public final LockFreeListNode getNextNode() {
        LockFreeListNode lockFreeListNode;
        Object object = this.getNext();
        RemovedItem removedItem = null;
        if (object instanceof RemovedItem) {
            removedItem = (RemovedItem)object;
        }
        if (removedItem == null) return (LockFreeListNode)object;
        RemovedItem removedItem2 = removedItem;
        if ((lockFreeListNode = removedItem2.ref) == null) {
            return (LockFreeListNode)object;
        }
        return lockFreeListNode;
    }

    /**
     * Follows removal markers to the first live node, then repairs its `_prev`, which splices out
     * the removed nodes before it.
     */
    public final void removeChain() {
        LockFreeListNode object = this;
        Object object2 = object.getNext();
        while (true) {
            if (!(object2 instanceof RemovedItem)) {
                object.unlink();
                return;
            }
            object = ((RemovedItem)object2).ref;
            object2 = object.getNext();
        }
    }

    /**
     * Points the given node's {@code _prev} back at this node while this node still links to it.
     */
    public final void helpRemovePrev(LockFreeListNode lockFreeListNode) {
        while (true) {
            LockFreeListNode object = (LockFreeListNode)lockFreeListNode._prev;
            // Stops once this node no longer links to the given node, so a stale back pointer is
            // never written.
            if (this.getNext() != lockFreeListNode) return;
            boolean bl;
            while (true) {
                if (prevUpdater.compareAndSet(lockFreeListNode, object, this)) {
                    bl = true;
                    break;
                }
                if (prevUpdater.get(lockFreeListNode) == object) continue;
                bl = false;
                break;
            }
            if (bl) {
                // This node was removed meanwhile, so the back pointer just written is stale and
                // unlink repairs it.
                if (this.isRemoved()) {
                    lockFreeListNode.unlink();
                }
                return;
            }
        }
    }

    /**
     * Returns 0 when `_next` was not the expected node, 2 when applying the operation returns
     * non-null, and 1 otherwise.
     */
    public final int addNextIfOp(LockFreeListNode lockFreeListNode, LockFreeListNode lockFreeListNode2, AddOp addOp) {
        prevUpdater.lazySet(lockFreeListNode, this);
        nextUpdater.lazySet(lockFreeListNode, lockFreeListNode2);
        addOp.next = lockFreeListNode2;
        boolean bl;
        while (true) {
            if (nextUpdater.compareAndSet(this, lockFreeListNode2, addOp)) {
                bl = true;
                break;
            }
            if (nextUpdater.get(this) == lockFreeListNode2) continue;
            bl = false;
            break;
        }
        if (!bl) return 0;
        if (addOp.apply(this) != null) return 2;
        return 1;
    }

    /**
     * True only when this call is the one that marked the node removed.
     */
    public boolean tryRemove() {
        return this.getValidNext() == null;
    }

    /**
     * Marks this node as removed and returns null, or returns the next node
     * when this node was already removed or is alone.
     */
    public final LockFreeListNode getValidNext() {
        boolean bl;
        while (true) {
            Object object2 = this.getNext();
            if (object2 instanceof RemovedItem) {
                return ((RemovedItem)object2).ref;
            }
            // A node linked to itself is alone, and is returned without being marked.
            if (object2 == this) {
                return (LockFreeListNode)object2;
            }
            LockFreeListNode object = (LockFreeListNode)object2;
            RemovedItem removedItem = (RemovedItem)object._removedRef;
            if (removedItem == null) {
                removedItem = new RemovedItem(object);
                removedRefUpdater.lazySet(object, removedItem);
            }
            do {
                // This CAS is the moment of removal. Afterwards unlink on the successor splices
                // this node out.
                if (nextUpdater.compareAndSet(this, object2, removedItem)) {
                    bl = true;
                    break;
                }
                if (nextUpdater.get(this) == object2) continue;
                bl = false;
                break;
            } while (true);
            // `_next` changed, possibly to another remover's marker, so it is read again.
            if (!bl) continue;
            object.unlink();
            return null;
        }
    }

    /**
     * Repairs {@code _prev} by walking back over removed nodes; returns null when this node is removed.
     */
    public final LockFreeListNode unlink() {
        retry:
        while (true) {
            LockFreeListNode prev = (LockFreeListNode)this._prev;
            LockFreeListNode current = prev;
            while (true) {
                LockFreeListNode last = null;
                while (true) {
                    Object next = current._next;
                    // `current` links to this node. If `_prev` already equals it, there is nothing
                    // to write.
                    if (next == this) {
                        if (prev == current) return current;
                        boolean bl = true;
                        while (!prevUpdater.compareAndSet(this, prev, current)) {
                            if (prevUpdater.get(this) != prev) {
                                bl = false;
                                break;
                            }
                        }
                        if (!bl) continue retry;
                        return current;
                    }
                    // A removed node gets no `_prev` repair.
                    if (this.isRemoved()) return null;
                    if (next == null) return current;
                    // Helps the pending operation, then restarts from the current `_prev`.
                    if (next instanceof Operation) {
                        ((Operation)next).apply(current);
                        continue retry;
                    }
                    if (next instanceof RemovedItem) {
                        // `current` is removed. Its live predecessor `last` is pointed past it to
                        // the node its marker wraps.
                        if (last != null) {
                            LockFreeListNode removed = ((RemovedItem)next).ref;
                            boolean bl = true;
                            while (!nextUpdater.compareAndSet(last, current, removed)) {
                                if (nextUpdater.get(last) != current) {
                                    bl = false;
                                    break;
                                }
                            }
                            if (!bl) continue retry;
                            current = last;
                            break;
                        }
                        // No live predecessor is known yet, so it steps further back.
                        current = (LockFreeListNode)current._prev;
                        continue;
                    }
                    // `current` is live but does not link here yet, so it moves forward.
                    last = current;
                    current = (LockFreeListNode)next;
                }
            }
        }
    }

    public void onRemove() {
        this.tryRemove();
    }

    public boolean isRemoved() {
        return this.getNext() instanceof RemovedItem;
    }

    @Override
    public String toString() {
        return new NameFormatter(this) + "@" + FontProvider.hexHash(this);
    }

}
