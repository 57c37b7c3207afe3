/*
 * Client calls over a binder to the interface named by the descriptor given to BinderProxy. Each
 * method fills a parcel from obtainData in a fixed order: a wrapper, a string, then an int, or a
 * flag and a long, and sometimes a second wrapper. It then sends the parcel with its own
 * transaction code and turns the reply into an IObjectWrapper. The write order must match what the
 * remote side reads.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoader extends BinderProxy {

    public DynamiteLoader(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper createModuleWithVersion(IObjectWrapper wrapper, String name, int value, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = obtainData();
        writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        writeWrapper(parcel, extraWrapper);
        // Every method returns its reply through the same readWrapper conversion.
        return readWrapper(transact(parcel, 8));
    }

    public final IObjectWrapper createModule(IObjectWrapper wrapper, String name, int value) throws RemoteException {
        Parcel parcel = obtainData();
        writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        return readWrapper(transact(parcel, 4));
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper wrapper, String name, int value) throws RemoteException {
        Parcel parcel = obtainData();
        writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        return readWrapper(transact(parcel, 2));
    }

    public final IObjectWrapper createModuleWithFlag(IObjectWrapper wrapper, String name, boolean flag, long longValue) throws RemoteException {
        Parcel parcel = obtainData();
        writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        // The boolean is written as an int, 1 for true and 0 for false, and is followed by a
        // 64-bit long.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(longValue);
        return readWrapper(transact(parcel, 7));
    }

}
