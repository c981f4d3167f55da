/*
 * Loads all download entries, keeps those with plan state 2, and saves each one on the IO
 * dispatcher.
 */
package rock.paper.scissors

import com.solvoza.mod.core.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PendingItemsLoader {

    suspend fun load() {
        val dao = AppDatabase.instance.downloadDao
        // only items whose plan state is 2 are saved
        val items = dao.getAll().filter { it.planState == 2 }
        items.forEach { item ->
            val menuMap = PlayerModDownloads.cache
            // Saves run in turn, since withContext suspends until each one returns.
            withContext(Dispatchers.IO) { item.saveItem() }
        }
    }
}
