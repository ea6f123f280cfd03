/*
 * Click handler shared by two controls of the subscription screen, selected by the action code
 * given at construction. Code 0 opens the privacy policy link through the activity's openUrl
 * helper. Any other code starts the Google Play purchase flow for the yearly subscription, using
 * the activity's cached SkuDetails and BillingClient.
 */
package app.billing;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int action;
    public final AutoDetectSubsActivity activity;

    public PrivacyPolicyClickListener(AutoDetectSubsActivity autoDetectSubsActivity, int i) {
        this.action = i;
        this.activity = autoDetectSubsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every non-zero code takes the purchase path, not only 1.
        if (this.action != 0) {
            AutoDetectSubsActivity autoDetectSubsActivity = this.activity;
            int i = AutoDetectSubsActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(autoDetectSubsActivity, "this$0");
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            SkuDetails skuDetails = autoDetectSubsActivity.yearlySkuDetails;
            // yearlySkuDetails must already be loaded when the button is clicked; checkNotNull
            // throws a NullPointerException while it is still null, and the same holds for
            // billingClient below.
            Intrinsics.checkNotNull(skuDetails);
            ArrayList arrayList = new ArrayList();
            arrayList.add(skuDetails);
            builder.setSkuDetails(skuDetails);
            BillingFlowParams flowParams = builder.build();
            BillingClient billingClient = autoDetectSubsActivity.billingClient;
            Intrinsics.checkNotNull(billingClient);
            // launchBillingFlow shows the Play purchase UI over this activity; the outcome arrives
            // later through the client's purchases-updated listener, not as a return value here.
            billingClient.launchBillingFlow(autoDetectSubsActivity, flowParams);
            return;
        }
        AutoDetectSubsActivity autoDetectSubsActivity2 = this.activity;
        int i2 = AutoDetectSubsActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(autoDetectSubsActivity2, "this$0");
        String string = autoDetectSubsActivity2.getString(R.string.privacy_policy_link);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy_link)");
        AutoDetectSubsActivity.openUrl(autoDetectSubsActivity2, string, false);
    }
}
