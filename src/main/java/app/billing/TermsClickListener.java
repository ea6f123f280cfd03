/*
 * Click handler shared by two controls of the subscription screen, selected by the action code
 * given at construction. Code 0 opens the terms and conditions link through the activity's
 * openUrl. Any other code starts the Google Play purchase flow for the monthly subscription. The
 * structure matches PrivacyPolicyClickListener, but with the terms link and the monthly plan.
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

public final class TermsClickListener implements View.OnClickListener {
    public final int action;
    public final AutoDetectSubsActivity activity;

    public TermsClickListener(AutoDetectSubsActivity autoDetectSubsActivity, int i) {
        this.action = i;
        this.activity = autoDetectSubsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            AutoDetectSubsActivity autoDetectSubsActivity = this.activity;
            int i = AutoDetectSubsActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(autoDetectSubsActivity, "this$0");
            String string = autoDetectSubsActivity.getString(R.string.terms_and_condition);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.terms_and_condition)");
            AutoDetectSubsActivity.openUrl(autoDetectSubsActivity, string, false);
            return;
        }
        AutoDetectSubsActivity autoDetectSubsActivity2 = this.activity;
        int i2 = AutoDetectSubsActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(autoDetectSubsActivity2, "this$0");
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails skuDetails = autoDetectSubsActivity2.monthlySkuDetails;
        // monthlySkuDetails and billingClient must be loaded before the click; checkNotNull throws
        // a NullPointerException if either is null.
        Intrinsics.checkNotNull(skuDetails);
        ArrayList arrayList = new ArrayList();
        arrayList.add(skuDetails);
        builder.setSkuDetails(skuDetails);
        BillingFlowParams flowParams = builder.build();
        BillingClient billingClient = autoDetectSubsActivity2.billingClient;
        Intrinsics.checkNotNull(billingClient);
        // The purchase result is delivered later to the client's purchases-updated listener
        // instead of being returned here.
        billingClient.launchBillingFlow(autoDetectSubsActivity2, flowParams);
    }
}
