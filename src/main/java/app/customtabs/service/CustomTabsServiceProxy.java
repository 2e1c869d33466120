/*
 * Client-side proxy that packs warmup and newSession calls into Parcels and sends them through the
 * wrapped IBinder. Each call writes the interface token, its argument and a transaction code that
 * CustomTabsServiceStub.onTransact dispatches on. It then reads back an exception status and a
 * boolean sent as an int, where nonzero means true.
 */
package app.customtabs.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CustomTabsServiceProxy implements CustomTabsServiceApi {
    public IBinder remote;

    public CustomTabsServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    public boolean warmup(long flags) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeLong(flags);
            // Flags 0 makes this a synchronous call that blocks until the reply Parcel is filled.
            this.remote.transact(2, data, reply, 0);
            // Rethrows any exception the service side recorded, before the result int is read.
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            // Both Parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    public boolean newSession(CustomTabsCallback callback) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // The cast throws ClassCastException unless callback is a CallbackBinder.
            data.writeStrongBinder((customtabs.callback.binder.CallbackBinder) callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
