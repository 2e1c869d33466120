// Stand-in for the anjlab in-app billing library's BillingProcessor (com.anjlab.android:iabv3), whose
// Play billing service is not here: it answers unpaid; only a test's own setBought(..) marks products bought.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static final Set<String> bought = new HashSet<>();
    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            handler.onPurchaseHistoryRestored();
            handler.onBillingInitialized();
        });
    }

    /** Tests only: the products the store reports as bought (none by default). */
    public static void setBought(String... productIds) {
        bought.clear();
        bought.addAll(Arrays.asList(productIds));
    }

    public boolean isSubscribed(String productId) {
        return bought.contains(productId);
    }

    public boolean subscribe(Activity activity, String productId) {
        // Always fails with error 101 and returns false; the library instead opens Play's purchase
        // flow.
        handler.onBillingError(101, new IllegalStateException("no billing service for " + productId));
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
