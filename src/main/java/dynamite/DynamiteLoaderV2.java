/*
 * Binder client for the V2 loader descriptor. Its two calls write the same parcel layout (a
 * wrapper, a string, an int and a second wrapper) and read each reply back as an IObjectWrapper.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2 extends BinderProxy {

    public DynamiteLoaderV2(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Sent with code 3, while getModuleVersionV2 sends identical data with code 2, so the code
     * alone decides which remote method runs.
     */
    public final IObjectWrapper createModuleV2(IObjectWrapper wrapper, String name, int value, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = obtainData();
        writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        writeWrapper(parcel, extraWrapper);
        return readWrapper(transact(parcel, 3));
    }

    /**
     * This has the same layout as createModuleV2. Only the transaction code differs.
     */
    public final IObjectWrapper getModuleVersionV2(IObjectWrapper wrapper, String name, int value, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = obtainData();
        writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        writeWrapper(parcel, extraWrapper);
        return readWrapper(transact(parcel, 2));
    }

}
