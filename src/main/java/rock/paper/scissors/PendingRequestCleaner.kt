package rock.paper.scissors

import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

internal suspend fun cleanPendingRequests() {
    // Runs forever: take() waits for the next request, and each fetch finishes before its key
    // leaves loadedKeys under the mutex.
    while (true) {
        val request = queue.take()
        pipeline.async { instance.fetchPage(request) }.await()
        mutex.withLock { loadedKeys.remove(request.key) }
    }
}
