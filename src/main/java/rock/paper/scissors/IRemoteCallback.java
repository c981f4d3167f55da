/*
 * Binder-style callback whose single method receives an array of strings.
 */
package rock.paper.scissors;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    void dispatchStrings(String[] strArr) throws RemoteException;
}
