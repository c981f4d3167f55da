/*
 * Runs queued tasks one at a time for an event loop and counts the loop's users in a single packed
 * Long. enqueueTask creates the ring buffer on first use and doubles it when it fills.
 * processNextTask takes the task at the head and runs it. incrementRefCount and decrementRefCount
 * change the packed count. When a decrement leaves the count at zero or below and
 * shutdownRequested is set, shutdown() is called. Subclasses supply the thread, the shutdown, and
 * optionally the delayed resume.
 */
package rock.paper.scissors

abstract class BaseEventLoop : EventLoopBase() {
    @JvmField
    var queue: ArrayQueue? = null

    @JvmField
    var shutdownRequested = false

    // unconfined users are counted in the upper 32 bits, the others in the lower bits
    @JvmField
    var refCount = 0L

    /**
     * Removes one unconfined unit; with refCount 0x100000001 the result is 1, so it returns early,
     * while a result of 0 or less shuts down if one was requested.
     */
    fun decrementRefCount() {
        refCount -= 0x100000000L
        val count: Long = refCount
        if (count > 0) return
        else if (shutdownRequested) {
            shutdown()
        }
    }

    /**
     * Returns false when there is no queue or head equals tail, and true only after a task has
     * run.
     */
    fun processNextTask(): Boolean {
        val arrayQueue = queue
        var processed = false
        if (arrayQueue != null) {
            val head = arrayQueue.head
            val tail = arrayQueue.tail
            var first: Any? = null
            if (head != tail) {
                val elements = arrayQueue.elements as Array<Any?>
                first = elements[head]
                // Clears the slot so the buffer no longer keeps the dequeued task.
                elements[head] = null
                // Masking wraps the index and needs a power-of-two size; with size 8 and head 7
                // the next head is 0.
                arrayQueue.head = (head + 1) and (elements.size - 1)
                if (first == null) {
                    throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
                }
            }
            val task = first as QueuedTask?
            if (task != null) {
                task.run()
                processed = true
            }
        }
        return processed
    }

    abstract fun getThread(): Thread

    abstract fun shutdown()

    /**
     * A confined user adds 1 to the low bits and also sets shutdownRequested; an unconfined user
     * adds 1 to the upper 32 bits.
     */
    fun incrementRefCount(unconfined: Boolean) {
        refCount += if (unconfined) {
            0x100000000L
        } else {
            shutdownRequested = true
            1L
        }
    }

    /**
     * The tail moves before the full-check, so the buffer fills when the tail reaches the head
     * again.
     */
    fun enqueueTask(task: QueuedTask) {
        var arrayQueue = queue
        if (arrayQueue == null) {
            arrayQueue = ArrayQueue(1)
            this.queue = arrayQueue
        }
        val elements = arrayQueue.elements as Array<Any?>
        val tail = arrayQueue.tail
        elements[tail] = task
        // With size 8 and tail 7, nextTail is (7+1) and 7 = 0.
        val nextTail = (elements.size - 1) and (tail + 1)
        arrayQueue.tail = nextTail
        val head = arrayQueue.head
        if (nextTail == head) {
            // the ring buffer is full: double its capacity and lay the items out from index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // the last argument is the mask of arguments left at their defaults
            ArrayOps.copyInto(elements, grown, 0, head, 0, 10)
            val current = arrayQueue.elements as Array<Any?>
            val currentSize = current.size
            val currentHead = arrayQueue.head
            ArrayOps.copyInto(current, grown, currentSize - currentHead, 0, currentHead, 4)
            // After growing, the items sit at indices 0 up to the old size, so head is 0 and tail
            // is the old size, for example 0 and 8 when growing from 8 to 16.
            arrayQueue.elements = grown
            arrayQueue.head = 0
            arrayQueue.tail = size
        }
    }

    /**
     * True once any unconfined unit is counted: 0x100000000 gives true, and 5 gives false.
     */
    fun isUnconfinedLoopActive(): Boolean = refCount >= 0x100000000L

    /**
     * Hands the task to the shared DefaultExecutor unless a subclass overrides this.
     */
    open fun scheduleResumeAfterDelay(timeMillis: Long, task: ResumeTask) {
        DefaultExecutor.INSTANCE.schedule(timeMillis, task)
    }
}
