// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 4): the
// app's connection to the Play store. No store runs on these machines, so this store answers
// unpaid: it owns no purchases, it gives details (id and price) for the product ids asked, and
// every purchase flow ends with the user backing out (USER_CANCELED). Only a test's own call to
// setTestPurchases gives the store a purchase. Answers come on the main thread, as the real
// client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases the store owns, by product type; only setTestPurchases fills it. */
    static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    /**
     * Tests only: the purchases of this type that the store reports as owned from now on
     * (none clears them).
     */
    public static synchronized void setTestPurchases(String skuType, Purchase... purchases) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : purchases) {
            list.add(purchase);
        }
        ownedPurchases.put(skuType, list);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean enablePendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.enablePendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!enablePendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClientImpl(true, context, listener);
        }
    }
}
