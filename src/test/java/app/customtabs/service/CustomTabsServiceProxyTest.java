package app.customtabs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import customtabs.callback.binder.CallbackBinder;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceProxyTest {

    static class Service extends CustomTabsServiceStub {
        long warmedWith = -1;
        CustomTabsCallback session;

        @Override
        public boolean warmup(long flags) {
            if (flags < 0) throw new IllegalStateException("refused");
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
        assertTrue(proxy.sendLongCommand(7));
        assertEquals(7, service.warmedWith);
        CallbackBinder callback = new CallbackBinder();
        assertFalse(proxy.sendBinderCommand(callback));
        assertSame(callback, service.session);
    }

    @Test
    public void exceptionInReplyReachesTheCaller() {
        assertThrows(IllegalStateException.class, () -> new CustomTabsServiceProxy(new Service()).sendLongCommand(-1));
    }
}
