// Stand-in for com.android.billingclient.api.BillingClientImpl (Google Play Billing Library 4),
// the client BillingClient.Builder builds. See BillingClient for what this store answers.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * The context and the pending-purchases flag are ignored here, unlike the library, which binds
     * to the Play Store service through the context.
     */
    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Ready at once with OK, unlike the library, which first connects to the Play Store
        // service and can report a failure.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        synchronized (BillingClient.class) {
            List<Purchase> owned = ownedPurchases.get(skuType);
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""),
                    owned == null ? new ArrayList<>() : new ArrayList<>(owned));
        }
    }

    /**
     * Answers one product per id asked: the id, the type, a price, and for a subscription the
     * billing period that its id names (year, week, otherwise month) and a three-day free trial.
     */
    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", params.getSkuType())
                        .put("title", sku)
                        .put("description", "")
                        .put("price", "$0.99")
                        .put("price_amount_micros", 990000L)
                        .put("price_currency_code", "USD");
                if (SkuType.SUBS.equals(params.getSkuType())) {
                    String id = sku.toLowerCase(Locale.ROOT);
                    json.put("subscriptionPeriod", id.contains("year") ? "P1Y" : id.contains("week") ? "P1W" : "P1M");
                    json.put("freeTrialPeriod", "P3D");
                }
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** The flow opens and the user backs out of it: no purchase is made. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Any token is acknowledged with OK; the library sends it to the Play Store, which checks
        // it.
        BillingResult answer = ready ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }
}
