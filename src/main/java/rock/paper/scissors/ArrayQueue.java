package rock.paper.scissors;

/**
 * A ring buffer of tasks: head is the next to take and tail the next free slot. The capacity
 * stays a power of two, so indices wrap by masking with capacity - 1.
 */
public final class ArrayQueue {
    public Object[] elements;
    public int head;
    public int tail;

    public ArrayQueue(int capacity) {
        // capacity must be a power of two for masking to wrap; 8 masks with 7.
        this.elements = new Object[capacity];
    }
}
