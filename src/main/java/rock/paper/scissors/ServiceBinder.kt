package rock.paper.scissors

import androidx.room.IMultiInstanceInvalidationCallback

/** The callback the invalidation service calls when another instance changed tables. */
internal class ServiceBinder(@JvmField val client: ServiceConnectionBinder) : IMultiInstanceInvalidationCallback.Stub() {
    override fun onInvalidation(tables: Array<String>) {
        client.executor.execute { client.settings.notifyTables(tables) }
    }
}
