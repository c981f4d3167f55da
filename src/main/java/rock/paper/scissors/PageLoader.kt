package rock.paper.scissors

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps one list of page keys that have been queued, and feeds queued requests to three cleaner
 * coroutines.
 */
object PageLoader{
    private val mutex = Mutex()
    private val loadedKeys = ArrayList<Any>()
    /**
     * The empty exception handler keeps a failing worker from reaching the default handler, and
     * the supervisor job stops one failure from cancelling the others.
     */
    private val pipeline = CoroutineScope(SupervisorJob()+Dispatchers.IO+CoroutineExceptionHandler { _, _ -> }+PipelineContextElement())
    private val queue = Channel<Any>(Channel.UNLIMITED,BufferOverflow.SUSPEND)

    init {
        // Three cleaners read the same channel, so each queued request goes to only one of them.
        repeat(3) {
            pipeline.launch {
                PendingRequestCleaner(queue).cleaning()
            }
        }
    }

    // Returns true only when the key was added and the request was queued.
    suspend fun fetchPage(page:PageRequest):Boolean{
        var added = false
        // The key check and the add take the lock separately, so two callers with the same key can
        // both pass the check and queue duplicates.
        val finded = mutex.withLock {
            loadedKeys.contains(page.key)
        }
        if (finded) return added

        // An unlimited channel accepts every send until it is closed, so this fails only on a
        // closed channel.
        val requestSendingResult = queue.trySend(page)
        if (requestSendingResult.isFailure) return added

        mutex.withLock {
            added = loadedKeys.add(page.key)
        }
        page.events.emit(PageQueued(page))
        return added
    }



}
