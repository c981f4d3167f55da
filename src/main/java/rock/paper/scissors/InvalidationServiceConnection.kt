package rock.paper.scissors

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.room.IMultiInstanceInvalidationService

/** Keeps a client's service while it is bound and runs its connect and disconnect work. */
internal class InvalidationServiceConnection(@JvmField val client: ServiceConnectionBinder) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        client.service = IMultiInstanceInvalidationService.Stub.asInterface(service)
        client.executor.execute(client.connectedListener)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        client.executor.execute(client.disconnectedListener)
        client.service = null
    }
}
