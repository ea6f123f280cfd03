/*
 * LiveData observer that renders a product's SkuDetails into a TextView for
 * AutoDetectSubsActivity. It stores the details as the activity's monthly details, then builds a
 * price line from the subscription period, with a free-trial line in front for subscriptions, and
 * sets that text. Finally it attaches a TermsClickListener to the activity's monthly button if the
 * button exists.
 */
package app.tasks;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import java.util.regex.Pattern;

import androidx.lifecycle.Observer;

import app.billing.TermsClickListener;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

/**
 * Binds a product's price text.
 */
public final class PurchaseDetailsBinder implements Observer {
    /**
     * The activity must be an AutoDetectSubsActivity and view the TextView to fill; both are cast
     * on every change.
     */
    public final Object activity;
    public final Object view;

    public PurchaseDetailsBinder(Object activity, Object view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        AutoDetectSubsActivity activity = (AutoDetectSubsActivity) this.activity;
        TextView textView = (TextView) view;
        SkuDetails details = (SkuDetails) obj;
        int marker = AutoDetectSubsActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Assigned before the null check, so a null update still replaces the activity's monthly
        // details before checkNotNull throws.
        activity.monthlySkuDetails = details;
        Intrinsics.checkNotNull(details);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            String period = details.getSubscriptionPeriod();
            Intrinsics.checkNotNullExpressionValue(period, "detailSKU.subscriptionPeriod");
            String periodLabel;
            String expression;
            // Periods are ISO 8601 durations: P1M picks the month label, P1Y the year label, and
            // anything else, including an empty period, the one-time-purchase label. The
            // expression strings serve only as the message if the label is null.
            if (Intrinsics.areEqual(period, "P1M")) {
                periodLabel = activity.getString(R.string.Month_Key);
                expression = "{\n                getStr\u2026.Month_Key)\n            }";
            } else if (Intrinsics.areEqual(period, "P1Y")) {
                periodLabel = activity.getString(R.string.Year_Key);
                expression = "{\n                getStr\u2026g.Year_Key)\n            }";
            } else {
                periodLabel = activity.getString(R.string.one_time_purchase);
                expression = "{\n                getStr\u2026e_purchase)\n            }";
            }
            Intrinsics.checkNotNullExpressionValue(periodLabel, expression);
            // A trial line is only shown for subscriptions.
            if (!Intrinsics.areEqual(periodLabel, activity.getString(R.string.one_time_purchase))) {
                String trialPeriod = details.getFreeTrialPeriod();
                Intrinsics.checkNotNullExpressionValue(trialPeriod, "detailSKU.freeTrialPeriod");
                // Every non-digit is stripped from the trial period and the unit is lost, so P7D
                // gives 7 and P1W gives 1; an empty trial period gives an empty number, but the
                // line is still added.
                Pattern pattern = Pattern.compile("[^0-9]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                String trialDigits = pattern.matcher(trialPeriod).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(trialDigits, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // The trial text starts with a newline and is followed directly by the price text,
                // so the view shows a line break, then the digits, the free-trial and then
                // strings, then the price.
                String trialText = "\n " + trialDigits + " " + activity.getString(R.string.free_trial_text) + " "
                        + activity.getString(R.string.then);
                SpannableString trialSpan = new SpannableString(trialText);
                trialSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_activity)), 0,
                        trialText.length(), 0);
                builder.append(trialSpan);
            }
            // Built as a space, the price, a slash and the period label; for example, a price of
            // 4.99 with the month label reads " 4.99 / " plus that label.
            String priceText = " " + details.getPrice() + " / " + periodLabel;
            SpannableString priceSpan = new SpannableString(priceText);
            priceSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.black)), 0,
                    priceText.length(), 0);
            builder.append(priceSpan);
            Logger2.DELEGATE.log("createTextforRB: " + builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // toString drops the color spans, so the view receives plain text only.
        textView.setText(builder.toString());
        Button button = activity.monthlyButton;
        if (button != null) {
            // The click listener is set again on every update of the details.
            button.setOnClickListener(new TermsClickListener(activity, 1));
        }
    }
}
