package rock.paper.scissors

import android.os.RemoteException
import android.util.Log

/**
 * Work a client runs on its executor when the service connects (kind 0: register the callback and
 * keep the client id it gets) or disconnects (kind 1: forget the registration).
 */
internal class ConnectionListener(@JvmField val client: ServiceConnectionBinder, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 marks the client disconnected.
        when (kind) {
            0 -> try {
                // With no service, the run ends and connected is left as it was.
                val service = client.service ?: return
                client.attempts = service.registerCallback(client.binder, client.key)
                // connected is set only after registration returns. A RemoteException leaves it
                // unchanged.
                client.connected.set(true)
            } catch (e: RemoteException) {
                Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
            }
            else -> client.connected.set(false)
        }
    }
}
