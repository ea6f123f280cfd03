/*
 * Connection callback for the subscription screen's billing client. Once setup reports code 0
 * (OK), it asks the activity to query its subscriptions and logs any exception that query throws,
 * so the exception does not escape the callback. Setup results other than OK are ignored, and a
 * lost connection is only logged.
 */
package app.billing;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.Objects;

import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

public final class SkuLoadBillingListener implements BillingClientStateListener {
    public final AutoDetectSubsActivity activity;

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs the event; this listener does not reconnect.
        Logger2.instance.log("onBillingServiceDisconnected: Error");
    }

    public SkuLoadBillingListener(AutoDetectSubsActivity autoDetectSubsActivity) {
        this.activity = autoDetectSubsActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            AutoDetectSubsActivity autoDetectSubsActivity = this.activity;
            int i = AutoDetectSubsActivity.DEFAULT_FLAG;
            // Throws a NullPointerException if the listener was built without an activity.
            Objects.requireNonNull(autoDetectSubsActivity);
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(autoDetectSubsActivity);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
            try {
                // Catching here keeps a failure in querySubscriptions from propagating out of the
                // billing callback; the log line includes the exception message.
                autoDetectSubsActivity.querySubscriptions();
            } catch (Exception e) {
                Logger2 logger2 = Logger2.instance;
                StringBuilder builder = new StringBuilder("loadAllSkusFromSharedPrefs: ");
                builder.append(e.getMessage());
                logger2.log(builder.toString());
            }
        }
    }
}
