package rock.paper.scissors

import com.solvoza.mod.core.db.AppDatabase
import com.solvoza.mod.core.playermod.PlayerModService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One download of a player mod into its file under PlayerMods: DownloadQueue queues it by key, one of
 * its workers runs it (fetch), and its states go out on events, the latest one replayed.
 */
class DownloadTask(@JvmField val mod: PlayerModService.Mod) {
    val key: String = mod.id
    val url: String = mod.url
    /**
     * Worked out once, when the task is made, from the mod id.
     */
    val path: String = PlayerModDownloads.getModFile(mod.id).path
    val reportIntervalMs: Long = 300
    /**
     * Replays the latest event to new collectors and buffers 64 more, dropping the oldest past
     * that, so emit never suspends.
     */
    val events = MutableSharedFlow<Any>(1, 64, BufferOverflow.DROP_OLDEST)
}

class PageQueued(@JvmField val page: DownloadTask)
class DownloadStarted(@JvmField val task: DownloadTask)
class DownloadProgress(@JvmField val task: DownloadTask, @JvmField val bytes: Long, @JvmField val total: Long)
class DownloadFinished(@JvmField val task: DownloadTask, @JvmField val success: Boolean)
/** The download is in; its unzipping starts. */
class Unzipping(@JvmField val task: DownloadTask)

/** Queues a download of the mod unless one is queued or running (PlayerModDownloads.cache); its task. */
suspend fun PlayerModService.Mod.download(): DownloadTask {
    var created: DownloadTask? = null
    /**
     * Check and insert under one lock, so callers for the same mod share one task and only the
     * first enqueues it.
     */
    val task = synchronized(PlayerModDownloads.cache) {
        // created is set only when this call made the task.
        PlayerModDownloads.cache.getOrPut(id) { DownloadTask(this).also { created = it } } as DownloadTask
    }
    /**
     * A task that could not be queued finishes at once, leaving the cache and sending a failed
     * DownloadFinished.
     */
    created?.let { if (!DownloadQueue.enqueue(it)) it.finish(false) }
    return task
}

/**
 * Runs a queued task: downloads the file, records the mod as to be unzipped, then unzips it
 * (saveItem). A failed download leaves no file and no record.
 */
suspend fun DownloadTask.fetch(): Boolean {
    // Any exception, from the download, the insert or the unzipping, counts as failure.
    val success = try {
        FileDownloader(this).download()
        // Recorded as UNCOMPRESS with size 0 before unzipping starts, with now as the completion
        // time.
        val entity = PlayerModDownloadEntity(mod.id, mod.name, mod.categoryId, mod.categoryName, mod.gameVersion,
            mod.url, mod.md5, false, PlanState.UNCOMPRESS, 0, mod.time.create, System.currentTimeMillis())
        AppDatabase.instance.downloadDao.insert(entity)
        events.emit(Unzipping(this))
        entity.saveItem()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    // The downloaded file is deleted on any failure, including one after the row was inserted.
    if (!success) File(path).delete()
    finish(success)
    return success
}

private suspend fun DownloadTask.finish(success: Boolean) {
    // Leaves the cache before DownloadFinished goes out, so a collector reacting to it can start a
    // new download of the same mod.
    synchronized(PlayerModDownloads.cache) { PlayerModDownloads.cache.remove(key) }
    events.emit(DownloadFinished(this, success))
    // trySend never suspends; a send that fails is ignored.
    PlayerModDownloads.channel.trySend(key)
}

/** Unzips the entity's download into place and records it (ZipExtractor, on IO); false if it failed. */
@Suppress("UNCHECKED_CAST")
suspend fun PlayerModDownloadEntity.saveItem(): Boolean =
    withContext(Dispatchers.IO, ZipExtractor(this, null) as suspend CoroutineScope.() -> Boolean)

/** Removes a downloaded mod: the files it unzipped, their rows and its own row. */
suspend fun PlayerModDownloadEntity.remove() = withContext(Dispatchers.IO) {
    val database = AppDatabase.instance
    // Delete results are ignored: a file that cannot be deleted stays on disk while its row is
    // removed.
    database.fileInfoDao.queryPlayerModFilesById(id).forEach { File(it.path).delete() }
    database.fileInfoDao.deletePlayerModFileById(id)
    database.downloadDao.delete(this@remove)
    PlayerModDownloads.channel.trySend(id)
}
