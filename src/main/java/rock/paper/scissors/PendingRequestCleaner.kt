package rock.paper.scissors

import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

internal suspend fun DownloadQueue.runDownloads() {
    // Runs forever: receive() waits for the next request, and each fetch finishes before its key
    // leaves loadedKeys under the mutex.
    while (true) {
        val request = queue.receive()
        pipeline.async { request.fetch() }.await()
        mutex.withLock { loadedKeys.remove(request.key) }
    }
}
