/*
 * One object serves two callback interfaces, and its target is cast to a different type for each.
 * As a billing SKU-details listener the target is a SplashActivity: the first two returned details
 * are stored under the monthly and yearly keys in its TinyDB, and then a second query for the
 * in-app remove-ads product is started. As a task continuation the target is a
 * TaskCompletionSource, and a finished task's result or exception is copied into it.
 */
package app.tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import g4.PurchaseStatusObserver;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import prefs.TinyDB;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity;

/**
 * One adapter for several callback interfaces. How target is cast depends on which method the
 * caller invokes.
 */
public final class CallbackAdapter implements Continuation, SkuDetailsResponseListener {
    // Selects which callback this instance stands for.
    public final int kind;
    /**
     * The object the callbacks act on; its runtime type must match the method invoked, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public void onSkuDetailsResponse(BillingResult result, List list) {
        SplashActivity activity = (SplashActivity) this.target;
        int marker = SplashActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (list != null) {
            // Relies on list order: index 0 is taken as the monthly product and index 1 as the
            // yearly one, so a list with fewer than two entries throws IndexOutOfBoundsException.
            SkuDetails monthlyDetails = (SkuDetails) list.get(0);
            TinyDB tinyDB = activity.tinyDB;
            // tinyDB is a late-initialized property; reading it before it is set throws instead of
            // storing anything.
            if (tinyDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                throw null;
            }
            String monthlyKey = activity.getString(R.string.MonthlySKU);
            Intrinsics.checkNotNullExpressionValue(monthlyKey, "getString(R.string.MonthlySKU)");
            tinyDB.putObject(monthlyKey, monthlyDetails);
            SkuDetails yearlyDetails = (SkuDetails) list.get(1);
            TinyDB yearlyTinyDB = activity.tinyDB;
            if (yearlyTinyDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                throw null;
            }
            String yearlyKey = activity.getString(R.string.YearlySKU);
            Intrinsics.checkNotNullExpressionValue(yearlyKey, "getString(R.string.YearlySKU)");
            yearlyTinyDB.putObject(yearlyKey, yearlyDetails);
            Logger2 logger = Logger2.DELEGATE;
            logger.log("onBillingSetupFinished Yearly: %s", yearlyDetails.getSubscriptionPeriod());
            logger.log("onBillingSetupFinished Yearly JSON: %s", yearlyDetails.getOriginalJson());
            logger.log("onBillingSetupFinished Monthly: %s", monthlyDetails.toString());
            logger.log("onBillingSetupFinished Monthly JSON: %s", monthlyDetails.getOriginalJson());
        }
        // This runs whether or not the first query returned details, so the in-app product lookup
        // still starts when list is null.
        ArrayList skuIds = new ArrayList<>();
        String removeAdsId = activity.getString(R.string.REMOVE_AD_INAPP_ID);
        Intrinsics.checkNotNullExpressionValue(removeAdsId, "getString(R.string.REMOVE_AD_INAPP_ID)");
        skuIds.add(removeAdsId);
        ArrayList skuIdsCopy = new ArrayList<>(skuIds);
        BillingClient billingClient = activity.billingClient;
        Intrinsics.checkNotNull(billingClient);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(skuIdsCopy)
                .build();
        // The results of this second query go to PurchaseStatusObserver, not back to this adapter.
        billingClient.querySkuDetailsAsync(params, new PurchaseStatusObserver(activity));
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            // A failed task must carry an exception; without one, requireNonNull throws here and
            // the source is never completed.
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        // The continuation's own return value is null; the outcome reaches waiters only through
        // the completion source.
        return null;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
