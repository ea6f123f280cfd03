package g4;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import logging.Logger2;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

/**
 * Follows a purchase's status. On the subscription screen (as an observer of its purchase status)
 * a purchase that went through closes the screen; on the splash screen (as the answer to the
 * in-app product query) it logs the products the store offers.
 */
public final class PurchaseStatusObserver implements Observer<Boolean>, SkuDetailsResponseListener {
    public final Object target;

    public PurchaseStatusObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Boolean purchased) {
        AutoDetectSubsActivity activity = (AutoDetectSubsActivity) this.target;
        if (Boolean.TRUE.equals(purchased)) {
            activity.finish();
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Logger2.log("onSkuDetailsResponse in-app: %s %s", billingResult.getResponseCode(), list);
    }
}
