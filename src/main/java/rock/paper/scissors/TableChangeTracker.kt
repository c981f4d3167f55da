package rock.paper.scissors

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A database's tracked tables ([map]: table name to id) and the listeners told when some of them
 * change, here or in another instance of the database.
 */
open class TableChangeTracker(@JvmField val map: Map<String, Int>) {
    @JvmField
    val listeners = CopyOnWriteArrayList<(Array<String>) -> Unit>()

    fun notifyTables(tables: Array<String>) {
        for (listener in listeners) {
            listener(tables)
        }
    }
}
