/*
 * Declares release for a given value; it may throw RemoteException.
 */
package common;

import android.os.RemoteException;

public interface ValueProvider {
    void release(Object value) throws RemoteException;
}
