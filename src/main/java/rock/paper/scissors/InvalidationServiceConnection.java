/*
 * Binds to the multi-instance invalidation service, stores a client interface for it on the shared
 * ServiceConnectionBinder, and runs that binder's connected or disconnected listener on its
 * executor.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Connection with the Invalidation Service that manages multi-process invalidations.
 */
public final class InvalidationServiceConnection implements ServiceConnection {
    public final ServiceConnectionBinder owner;

    public InvalidationServiceConnection(ServiceConnectionBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(service, "service");
        InvalidationService wrapper;
        // queryLocalInterface returns the service object itself when it lives in this process;
        // otherwise a proxy is built that calls through the binder.
        IInterface iface = service.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
        if (iface != null && (iface instanceof InvalidationService)) {
            wrapper = (InvalidationService) iface;
        } else {
            wrapper = new InvalidationServiceProxy(service);
        }
        // The service is stored before the connected listener is queued, so the listener can read
        // it.
        owner.service = wrapper;
        owner.executor.execute(owner.connectedListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The disconnected listener is queued first, and the service field is cleared afterwards.
        owner.executor.execute(owner.disconnectedListener);
        owner.service = null;
    }
}
