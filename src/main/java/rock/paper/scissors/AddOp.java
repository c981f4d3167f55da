package rock.paper.scissors;

/**
 * A conditional add of a node in a LockFreeListNode list; next is the node the new one goes before.
 */
public abstract class AddOp extends Operation {
    /**
     * Not final and not set here; it stays null until assigned.
     */
    public LockFreeListNode next;
}
