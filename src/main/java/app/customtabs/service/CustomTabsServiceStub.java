/*
 * Service-side counterpart of CustomTabsServiceProxy. A subclass implements warmup and newSession,
 * and onTransact unpacks each incoming Parcel, calls the matching method, and writes the result
 * back in the layout the proxy reads.
 */
package app.customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTabsServiceStub extends Binder implements CustomTabsServiceApi {
    public static final int NO_FLAGS;
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    static {
        NO_FLAGS = 0;
    }

    public CustomTabsServiceStub() {
        // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
        // returns it directly.
        attachInterface(this, DESCRIPTOR);
    }

    public abstract boolean warmup(long flags) throws RemoteException;

    public abstract boolean newSession(CustomTabsCallback callback) throws RemoteException;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        if (code == 2) {
            // Throws SecurityException if the caller wrote a different interface token.
            data.enforceInterface(DESCRIPTOR);
            result = warmup(data.readLong());
        } else if (code == 3) {
            data.enforceInterface(DESCRIPTOR);
            IBinder binder = data.readStrongBinder();
            // a remote client's binder is a proxy: wrap it rather than cast it
            result = newSession(binder instanceof CustomTabsCallback ? (CustomTabsCallback) binder : () -> binder);
        } else {
            // Other codes fall through to Binder's own handling, which returns false for codes it
            // does not know.
            return super.onTransact(code, data, reply, flags);
        }
        // Status comes first, then the result, which is the order the proxy reads them.
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
    }
}
