package rock.paper.scissors;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

/**
 * An invalidation service reached through its binder.
 */
public final class InvalidationServiceProxy implements InvalidationService {
    public final IMultiInstanceInvalidationService remote;

    public InvalidationServiceProxy(IBinder binder) {
        // asInterface returns the local object when the binder lives in this process and a proxy
        // otherwise; a null binder gives null.
        this.remote = IMultiInstanceInvalidationService.Stub.asInterface(binder);
    }

    @Override
    public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
        // Every call goes straight to remote, so a dead remote process surfaces as
        // RemoteException.
        return this.remote.registerCallback(callback, name);
    }

    @Override
    public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
        this.remote.unregisterCallback(callback, clientId);
    }

    @Override
    public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        this.remote.broadcastInvalidation(clientId, tables);
    }

    @Override
    public IBinder asBinder() {
        return this.remote.asBinder();
    }
}
