package app.tasks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import logging.Logger2;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

/**
 * Hears the store acknowledge a purchase made on the subscription screen and reports on the
 * screen's purchase status whether it went through (response code 0 is OK).
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final AutoDetectSubsActivity activity;

    public AcknowledgeListener(AutoDetectSubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Logger2.log("onAcknowledgePurchaseResponse: %s", billingResult.getResponseCode());
        if (activity.viewModel != null && activity.viewModel.purchaseStatus != null) {
            activity.viewModel.purchaseStatus.postValue(billingResult.getResponseCode() == 0);
        }
    }
}
