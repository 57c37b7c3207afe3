package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e4.h0_2;

public final class DynamiteLoaderV2 extends j5.a_2 {

    public DynamiteLoaderV2(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Each parcel is written as wrapper, name, int, extra wrapper. The receiving side reads in
     * that order.
     */
    public final d5.a_2 createModuleV2(d5.b_2 wrapper, String name, int value, d5.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = H();
        j5.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        j5.c_2.c(parcel, extraWrapper);
        return h0_2.b(p(parcel, 3));
    }

    /**
     * This has the same layout as createModuleV2. Only the value passed to p differs.
     */
    public final d5.a_2 getModuleVersionV2(d5.b_2 wrapper, String name, int value, d5.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = H();
        j5.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        j5.c_2.c(parcel, extraWrapper);
        return h0_2.b(p(parcel, 2));
    }

}
