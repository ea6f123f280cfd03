/*
 * Receives purchase updates from Google Play Billing for the splash activity and records the
 * successful ones. When the result code is 0 (OK) and a list is present, each purchase is
 * acknowledged through SplashActivity.acknowledgePurchase using its token. Its first SKU is then
 * written to the activity's TinyDB preferences, together with a subscribed flag. Other result
 * codes, such as a cancelled purchase, leave the stored state unchanged.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Iterator;
import java.util.List;

import logging.Logger2;
import prefs.TinyDB;
import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final SplashActivity activity;

    public PurchaseUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A null list with an OK code is treated the same as an update with no purchases.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                // The acknowledgement is requested before the preferences are written, so it is
                // attempted even if a write below throws.
                splashActivity.acknowledgePurchase(purchaseToken);
                // Only the first SKU is stored; for a purchase that covers several SKUs, the
                // others are not recorded.
                String productId = (String) purchase.getSkus().get(0);
                Logger2 logger2 = Logger2.instance;
                logger2.log("onPurchasesUpdated: JSON:  %s", productId);
                TinyDB tinyDB = splashActivity.tinyDB;
                if (tinyDB != null) {
                    String string = splashActivity.getString(R.string.PREF_IS_SUBSCRIBED);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PREF_IS_SUBSCRIBED)");
                    // apply writes asynchronously. When one update holds several purchases, the
                    // flag is set each time and the product key ends up holding the last
                    // purchase's first SKU.
                    tinyDB.preferences.edit().putBoolean(string, true).apply();
                    TinyDB tinyDB2 = splashActivity.tinyDB;
                    if (tinyDB2 != null) {
                        String string2 = splashActivity.getString(R.string.PREF_PURCHASE_KEY);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.PREF_PURCHASE_KEY)");
                        Intrinsics.checkNotNullExpressionValue(productId, "product_id");
                        tinyDB2.preferences.edit().putString(string2, productId).apply();
                    } else {
                        // tinyDB is read again for the second write; a null value there is raised
                        // as an uninitialised property, which also stops the loop for any
                        // remaining purchases.
                        Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                    throw null;
                }
            }
        }
    }
}
