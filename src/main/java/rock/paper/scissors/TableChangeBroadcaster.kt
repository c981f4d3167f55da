package rock.paper.scissors

import android.os.RemoteException
import android.util.Log

/** The tables a client watches; their local changes are sent to the other instances. */
internal class TableChangeBroadcaster(@JvmField val client: ServiceConnectionBinder, @JvmField val keys: Array<String>) {
    fun onTablesChanged(tables: Array<String>) {
        // While disconnected, changes are neither sent nor queued.
        if (!client.connected.get()) {
            return
        }
        try {
            client.service?.broadcastInvalidation(client.attempts, tables)
        } catch (e: RemoteException) {
            // A failed remote call is only logged; the change is not retried.
            Log.w("ROOM", "Cannot broadcast invalidation", e)
        }
    }
}
