/*
 * Connection callback that, once the billing client has finished setting up, restores the user's
 * existing purchases and then requests subscription prices. It reads the cached in-app and
 * subscription purchases from the SplashActivity's BillingClient, merges them into one set and
 * passes that set to SplashActivity.handlePurchaseQuery. If the client then reports ready, it asks
 * asynchronously for the SkuDetails of the monthly and yearly subscription IDs, and a
 * CallbackAdapter tied to the activity receives the reply. A lost connection is ignored.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import logging.Logger2;
import app.tasks.CallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity;

public final class PurchaseRestoreBillingListener implements BillingClientStateListener {
    public final SplashActivity activity;

    @Override
    public void onBillingServiceDisconnected() {
    }

    public PurchaseRestoreBillingListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The setup response code is not checked; only the isReady check below gates the SKU
        // query.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        try {
            // The set drops purchases that are equal under Purchase.equals, so an item returned by
            // both queries is passed on only once.
            HashSet hashSet = new HashSet();
            BillingClient billingClient = this.activity.billingClient;
            Intrinsics.checkNotNull(billingClient);
            Purchase.PurchasesResult inAppResult = billingClient.queryPurchases("inapp");
            Intrinsics.checkNotNullExpressionValue(inAppResult, "billingClient!!.queryPur…lingClient.SkuType.INAPP)");
            List<Purchase> list = inAppResult.getPurchasesList();
            Objects.requireNonNull(list);
            hashSet.addAll(list);
            BillingClient billingClient2 = this.activity.billingClient;
            Intrinsics.checkNotNull(billingClient2);
            Purchase.PurchasesResult subsResult = billingClient2.queryPurchases("subs");
            Intrinsics.checkNotNullExpressionValue(subsResult, "billingClient!!.queryPur…llingClient.SkuType.SUBS)");
            List<Purchase> list2 = subsResult.getPurchasesList();
            Objects.requireNonNull(list2);
            hashSet.addAll(list2);
            SplashActivity splashActivity = this.activity;
            SplashActivity.handlePurchaseQuery(splashActivity, hashSet);
        } catch (Exception e) {
            Logger2.instance.log("onBillingSetupFinished: ");
        }
        SplashActivity splashActivity2 = this.activity;
        BillingClient billingClient3 = splashActivity2.billingClient;
        Intrinsics.checkNotNull(billingClient3);
        // The price query is skipped when the client is not connected, for example after a setup
        // that did not succeed.
        if (billingClient3.isReady()) {
            ArrayList arrayList = new ArrayList();
            String string = splashActivity2.getString(R.string.MONTHLY_SUBS_ID);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.MONTHLY_SUBS_ID)");
            arrayList.add(string);
            String string2 = splashActivity2.getString(R.string.YEARLY_SUBS_ID);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.YEARLY_SUBS_ID)");
            arrayList.add(string2);
            // The list holds the monthly ID first, then the yearly ID, and is handed to
            // setSkusList.
            ArrayList skuList = new ArrayList(arrayList);
            BillingClient billingClient4 = splashActivity2.billingClient;
            Intrinsics.checkNotNull(billingClient4);
            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                    .setType("subs")
                    .setSkusList(skuList)
                    .build();
            // The result arrives asynchronously on the CallbackAdapter with code 5, bound to the
            // splash activity.
            billingClient4.querySkuDetailsAsync(skuDetailsParams, new CallbackAdapter(splashActivity2, 5));
        }
    }
}
