/*
 * Holds the state shared by one invalidation-service connection (key, tracker, executor, an
 * attempt count, a connected flag and two listeners) and binds the service from the application
 * context with auto-create as the last step of init.
 */
package rock.paper.scissors

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class ServiceConnectionBinder(
    context: Context,
    key: String,
    intent: Intent,
    settings: TableChangeTracker,
    executor: Executor
) {

    var attempts = 0
    @JvmField
    var service: InvalidationService? = null
    val key = key
    val settings = settings
    @JvmField
    val executor = executor
    val binder = ServiceBinder(this)
    val connected = AtomicBoolean(false)
    @JvmField
    val connectedListener = ConnectionListener(this, 0)
    @JvmField
    val disconnectedListener = ConnectionListener(this, 1)
    var keyStore: TableChangeBroadcaster

    init {
        val applicationContext = context.applicationContext
        val connection = InvalidationServiceConnection(this)
        // Table names are copied once from the tracker's map keys, so tables added to that map
        // later are not passed to the broadcaster.
        val tableNames = settings.map.keys.toTypedArray()
        keyStore = TableChangeBroadcaster(this, tableNames)
        applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}
