/*
 * Declares a no-argument release that may fail with RemoteException.
 */
package remote;

import android.os.RemoteException;

public interface RemoteResource {
    void release() throws RemoteException;
}
