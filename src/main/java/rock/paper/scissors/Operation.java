package rock.paper.scissors;

/**
 * An operation left in a LockFreeListNode's next link; whoever reads it helps it finish.
 */
public abstract class Operation {
    /** Completes the operation on affected; not null when it failed. */
    public abstract Object apply(LockFreeListNode affected);
}
