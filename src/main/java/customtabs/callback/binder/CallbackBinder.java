/*
 * A local Binder that is also its own CustomTabsCallback, so asBinder returns this same object.
 */
package customtabs.callback.binder;

import android.os.Binder;
import android.os.IBinder;

import app.customtabs.service.CustomTabsCallback;

public class CallbackBinder extends Binder implements CustomTabsCallback {
    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
