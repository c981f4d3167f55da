package rock.paper.scissors

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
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
object DownloadQueue{
    /**
     * A Mutex, so a waiting coroutine suspends rather than blocking its thread.
     */
    internal val mutex = Mutex()
    /**
     * Every access in this object holds mutex.
     */
    internal val loadedKeys = ArrayList<Any>()
    /**
     * The empty exception handler keeps a failing worker from reaching the default handler, and
     * the supervisor job stops one failure from cancelling the others.
     */
    internal val pipeline = CoroutineScope(SupervisorJob()+Dispatchers.IO+CoroutineExceptionHandler { _, _ -> }+CoroutineName("DownloadQueue"))
    /**
     * BufferOverflow.SUSPEND has no effect here, since an unlimited channel never fills.
     */
    internal val queue = Channel<DownloadTask>(Channel.UNLIMITED,BufferOverflow.SUSPEND)

    init {
        // Three cleaners read the same channel, so each queued request goes to only one of them.
        repeat(3) {
            pipeline.launch {
                runDownloads()
            }
        }
    }

    // Returns true only when the key was added and the request was queued.
    suspend fun enqueue(page:DownloadTask):Boolean{
        var added = false
        // The key is checked and added under one lock before the request is sent, so a worker that
        // finishes at once removes a key that is already there.
        val alreadyQueued = mutex.withLock {
            loadedKeys.contains(page.key).also { if (!it) added = loadedKeys.add(page.key) }
        }
        // A key already present returns false without emitting or sending anything.
        if (alreadyQueued) return added
        // Emitted before the send, so PageQueued comes before anything a worker emits for this
        // task.
        page.events.emit(PageQueued(page))

        // An unlimited channel accepts every send until it is closed, so this fails only on a
        // closed channel.
        val requestSendingResult = queue.trySend(page)
        if (requestSendingResult.isFailure) {
            // The key is taken back so a later enqueue of the same key can try again.
            mutex.withLock { loadedKeys.remove(page.key) }
            return false
        }
        return added
    }



}
