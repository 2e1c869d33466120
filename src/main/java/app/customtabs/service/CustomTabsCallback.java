/*
 * Binder-backed callback type that only needs asBinder, so a lambda implements it.
 */
package app.customtabs.service;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
}
