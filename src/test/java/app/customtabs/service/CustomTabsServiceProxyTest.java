/*
 * Checks both routes into a CustomTabsServiceStub. Calls on a CustomTabsServiceProxy wrapped
 * around the local stub reach its overridden methods with their arguments and results. A
 * transaction built by hand is unpacked into newSession. An exception written into a reply is
 * rethrown to the proxy's caller.
 */
package app.customtabs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import customtabs.callback.binder.CallbackBinder;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceProxyTest {

    /**
     * Records what each call brought. warmup returns true and newSession returns false, so each
     * asserted result can only have come from the override.
     */
    static class Service extends CustomTabsServiceStub {
        long warmedWith = -1;
        CustomTabsCallback session;

        @Override
        public boolean warmup(long flags) {
            warmedWith = flags;
            return true;
        }

        @Override
        public boolean newSession(CustomTabsCallback callback) {
            session = callback;
            return false;
        }
    }

    @Test
    public void callsReachTheService() throws Exception {
        Service service = new Service();
        CustomTabsServiceProxy proxy = new CustomTabsServiceProxy(service);
        assertTrue(proxy.warmup(7));
        assertEquals(7, service.warmedWith);
        CallbackBinder callback = new CallbackBinder();
        assertFalse(proxy.newSession(callback));
        assertSame(callback, service.session);

        Binder remoteCallback = new Binder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token and then the callback binder are written in the order the stub reads
        // them, and the position is rewound to 0 so reading starts at the token.
        data.writeInterfaceToken(CustomTabsServiceStub.DESCRIPTOR);
        data.writeStrongBinder(remoteCallback);
        data.setDataPosition(0);
        assertTrue(service.transact(3, data, reply, 0));
        // After transaction 3 the session the stub stored hands back the very binder that was
        // written, not a copy.
        assertSame(remoteCallback, service.session.asBinder());
    }

    @Test
    public void exceptionInReplyReachesTheCaller() {
        // Every transaction on this binder writes a SecurityException into the reply and reports
        // success, so the proxy can only fail by reading the reply's exception header.
        Binder refusing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeException(new SecurityException("refused"));
                return true;
            }
        };
        assertThrows(SecurityException.class, () -> new CustomTabsServiceProxy(refusing).warmup(7));
    }
}
