package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e4.h0_2;

public final class DynamiteLoader extends j5.a_2 {

    public DynamiteLoader(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Argument order in the parcel is the wire format the remote side reads, so reordering these
     * writes breaks the call.
     */
    public final d5.a_2 createModuleWithVersion(d5.b_2 wrapper, String name, int value, d5.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = H();
        j5.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        j5.c_2.c(parcel, extraWrapper);
        // Every method returns its reply through the same h0_2.b conversion.
        return h0_2.b(p(parcel, 8));
    }

    public final d5.a_2 createModule(d5.b_2 wrapper, String name, int value) throws RemoteException {
        Parcel parcel = H();
        j5.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        return h0_2.b(p(parcel, 4));
    }

    public final d5.a_2 getModuleVersion(d5.b_2 wrapper, String name, int value) throws RemoteException {
        Parcel parcel = H();
        j5.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        return h0_2.b(p(parcel, 2));
    }

    /**
     * The flag is sent as an int (1 or 0), followed by the long.
     */
    public final d5.a_2 createModuleWithFlag(d5.b_2 wrapper, String name, boolean flag, long longValue) throws RemoteException {
        Parcel parcel = H();
        j5.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(longValue);
        return h0_2.b(p(parcel, 7));
    }

}
