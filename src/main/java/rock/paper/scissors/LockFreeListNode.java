/*
 * Node of a concurrent circular doubly linked list; a fresh node links to itself both ways. The
 * _next field holds a live successor, a RemovedItem marker meaning this node is logically deleted,
 * or an Operation that readers meeting it through getNext help finish. Inserts compare-and-set the
 * predecessor's _next, then fix the successor's _prev. Removal swaps _next for a marker, after
 * which unlink repairs _prev and splices marked nodes out, so _prev is only a hint.
 */
package rock.paper.scissors;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeListNode {
    /**
     * Field updaters give compare-and-set access to the three volatile fields without an atomic
     * object per node.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev");
    public static final AtomicReferenceFieldUpdater removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_removedRef");
    volatile Object _next = this;
    volatile Object _prev = this;
    /**
     * Marker that wraps this node, cached here when its predecessor is removed so that racing
     * removals reuse one instance.
     */
    private volatile Object _removedRef = null;

    /**
     * Returns a live predecessor: the one unlink repairs when this node is live, otherwise the
     * first node found by walking _prev back past removed nodes.
     */
    public final LockFreeListNode findPrev() {
        LockFreeListNode prev = this.unlink();
        if (prev != null) {
            return prev;
        }
        Object object = this._prev;
        while (true) {
            LockFreeListNode node = (LockFreeListNode)object;
            if (!node.isRemoved()) return node;
            object = node._prev;
        }
    }

    /**
     * Inserts node between this and next, returning false if this._next is no longer next. The
     * node's own links use lazySet because the later compare-and-set publishes them, and after
     * success next._prev is fixed.
     */
    public final boolean addNextIf(LockFreeListNode node, LockFreeListNode next) {
        prevUpdater.lazySet(node, this);
        nextUpdater.lazySet(node, next);
        boolean linked;
        while (true) {
            if (nextUpdater.compareAndSet(this, next, node)) {
                linked = true;
                break;
            }
            if (nextUpdater.get(this) == next) continue;
            linked = false;
            break;
        }
        if (!linked) return false;
        node.helpRemovePrev(next);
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
     * Unwraps a RemovedItem marker so that a removed node still yields the node it pointed to.
     */
    public final LockFreeListNode getNextNode() {
        LockFreeListNode node;
        Object object = this.getNext();
        RemovedItem removedItem = null;
        if (object instanceof RemovedItem) {
            removedItem = (RemovedItem)object;
        }
        if (removedItem == null) return (LockFreeListNode)object;
        if ((node = removedItem.ref) == null) {
            return (LockFreeListNode)object;
        }
        return node;
    }

    /**
     * Follows successive markers from this node to the first node whose _next is not a marker,
     * then calls unlink there to repair its _prev past the removed run.
     */
    public final void removeChain() {
        LockFreeListNode object = this;
        Object next = object.getNext();
        while (true) {
            if (!(next instanceof RemovedItem)) {
                object.unlink();
                return;
            }
            object = ((RemovedItem)next).ref;
            next = object.getNext();
        }
    }

    /**
     * Points the given node's {@code _prev} back at this node while this node still links to it.
     */
    public final void helpRemovePrev(LockFreeListNode next) {
        while (true) {
            LockFreeListNode object = (LockFreeListNode)next._prev;
            // Stops once this node no longer links to next, since the change that replaced the
            // link now owns next._prev.
            if (this.getNext() != next) return;
            boolean updated;
            while (true) {
                if (prevUpdater.compareAndSet(next, object, this)) {
                    updated = true;
                    break;
                }
                if (prevUpdater.get(next) == object) continue;
                updated = false;
                break;
            }
            if (updated) {
                // If this node was removed meanwhile, next._prev now names a removed node, so
                // unlink walks it back further.
                if (this.isRemoved()) {
                    next.unlink();
                }
                return;
            }
        }
    }

    /**
     * Like addNextIf, but publishes addOp in _next instead of the node. Returns 0 when _next had
     * changed, 2 when applying addOp yields non-null, and 1 otherwise.
     */
    public final int addNextIfOp(LockFreeListNode node, LockFreeListNode next, AddOp addOp) {
        prevUpdater.lazySet(node, this);
        nextUpdater.lazySet(node, next);
        addOp.next = next;
        boolean placed;
        while (true) {
            if (nextUpdater.compareAndSet(this, next, addOp)) {
                placed = true;
                break;
            }
            if (nextUpdater.get(this) == next) continue;
            placed = false;
            break;
        }
        if (!placed) return 0;
        if (addOp.apply(this) != null) return 2;
        return 1;
    }

    /**
     * True when getValidNext returns null, which happens when this call marks the node; an already
     * removed or lone node returns its next node instead.
     */
    public boolean tryRemove() {
        return this.getValidNext() == null;
    }

    /**
     * Marks this node as removed and returns null, or returns the next node
     * when this node was already removed or is alone.
     */
    public final LockFreeListNode getValidNext() {
        boolean marked;
        while (true) {
            Object next = this.getNext();
            if (next instanceof RemovedItem) {
                return ((RemovedItem)next).ref;
            }
            if (next == this) {
                return (LockFreeListNode)next;
            }
            LockFreeListNode object = (LockFreeListNode)next;
            RemovedItem removedItem = (RemovedItem)object._removedRef;
            if (removedItem == null) {
                removedItem = new RemovedItem(object);
                removedRefUpdater.lazySet(object, removedItem);
            }
            do {
                if (nextUpdater.compareAndSet(this, next, removedItem)) {
                    marked = true;
                    break;
                }
                if (nextUpdater.get(this) == next) continue;
                marked = false;
                break;
            } while (true);
            if (!marked) continue;
            // The successor's _prev may still point at this removed node, so unlink on the
            // successor repairs it.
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
                    if (next == this) {
                        if (prev == current) return current;
                        boolean updated = true;
                        // Retried while _prev still equals the hint; any other value means another
                        // thread moved it, so the search restarts.
                        while (!prevUpdater.compareAndSet(this, prev, current)) {
                            if (prevUpdater.get(this) != prev) {
                                updated = false;
                                break;
                            }
                        }
                        if (!updated) continue retry;
                        return current;
                    }
                    if (this.isRemoved()) return null;
                    if (next == null) return current;
                    // Pending operations met on the way are completed first, because they can
                    // change the links being walked.
                    if (next instanceof Operation) {
                        ((Operation)next).apply(current);
                        continue retry;
                    }
                    // Current is removed: with a live predecessor last, last._next is swung to the
                    // marker's successor; without one, the walk steps back through _prev.
                    if (next instanceof RemovedItem) {
                        if (last != null) {
                            LockFreeListNode successor = ((RemovedItem)next).ref;
                            boolean spliced = true;
                            while (!nextUpdater.compareAndSet(last, current, successor)) {
                                if (nextUpdater.get(last) != current) {
                                    spliced = false;
                                    break;
                                }
                            }
                            if (!spliced) continue retry;
                            current = last;
                            break;
                        }
                        current = (LockFreeListNode)current._prev;
                        continue;
                    }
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
        return new NameFormatter(this) + "@" + PluginUtils.hexHash(this);
    }

}
