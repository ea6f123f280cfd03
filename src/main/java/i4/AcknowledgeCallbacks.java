package i4;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import logging.Logger2;

/**
 * Hears the store's answer to a purchase acknowledgement and logs it. INSTANCE is the shared
 * instance.
 */
public final class AcknowledgeCallbacks implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeCallbacks INSTANCE = new AcknowledgeCallbacks();

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Logger2.log("onAcknowledgePurchaseResponse: %s", billingResult.getResponseCode());
    }
}
