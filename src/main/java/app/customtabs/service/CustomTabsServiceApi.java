/*
 * Shared type of the service stub and proxy, adding nothing beyond asBinder.
 */
package app.customtabs.service;

import android.os.IInterface;

public interface CustomTabsServiceApi extends IInterface {
}
