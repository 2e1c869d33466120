package app.customtabs.service;

import android.os.Binder;

public abstract class CustomTabsServiceStub extends Binder implements CustomTabsServiceApi {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
