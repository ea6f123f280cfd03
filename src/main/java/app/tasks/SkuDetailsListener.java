/*
 * Writes the store's plan details straight into the subscription screen's monthlySkuDetails and
 * yearlySkuDetails fields, then publishes the monthly one through the view model's
 * purchaseDetails.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import logging.Logger2;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

/**
 * Takes the store's details of the monthly and yearly subscriptions for the subscription screen,
 * each matched by its product id, and shows the monthly price (response code 0 is OK).
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final AutoDetectSubsActivity activity;

    public SkuDetailsListener(AutoDetectSubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A failed query or a null list leaves both plan fields as they were; only the debug
        // message is logged.
        if (billingResult.getResponseCode() != 0 || list == null) {
            Logger2.log("onSkuDetailsResponse: %s", billingResult.getDebugMessage());
            return;
        }
        // Products matching neither id are skipped, and a repeated id overwrites the earlier
        // match, so the last one wins.
        for (SkuDetails details : list) {
            if (details.getSku().equals(activity.getString(R.string.AUTO_DET_MONTHLY_SUBS_ID))) {
                activity.monthlySkuDetails = details;
            } else if (details.getSku().equals(activity.getString(R.string.AUTO_DET_YEARLY_SUBS_ID))) {
                activity.yearlySkuDetails = details;
            }
        }
        // setValue must run on the main thread. With no monthly plan nothing is published, even
        // when a yearly one arrived.
        if (activity.monthlySkuDetails != null && activity.viewModel != null && activity.viewModel.purchaseDetails != null) {
            activity.viewModel.purchaseDetails.setValue(activity.monthlySkuDetails);
        }
    }
}
