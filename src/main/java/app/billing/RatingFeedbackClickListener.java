/*
 * Handles a click on the rate button, using the rating captured when the listener was bound. Below
 * five stars it composes a feedback email, trying the Gmail app first and then any mail handler.
 * At five stars it opens the app's store link through RatingDialogs.openUrl. Failures to launch
 * are swallowed, so a click with no suitable app does nothing.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class RatingFeedbackClickListener implements View.OnClickListener {
    public final Context $ctx;
    public final float $rating;
    public final RatingBar $ratingBar;
    public final Context $this_showBottomSheetDialog;

    public RatingFeedbackClickListener(float rating, RatingBar ratingBar, Context context, Context context2) {
        this.$rating = rating;
        this.$ratingBar = ratingBar;
        this.$this_showBottomSheetDialog = context;
        this.$ctx = context2;
    }

    @Override
    public final void onClick(View view) {
        // The captured rating chooses the branch, while the email subject below reads the bar's
        // current value.
        float rating = this.$rating;
        RatingBar ratingBar = this.$ratingBar;
        Context context = this.$this_showBottomSheetDialog;
        Context context2 = this.$ctx;
        Intrinsics.checkNotNullParameter(context, "$this_showBottomSheetDialog");
        Intrinsics.checkNotNullParameter(context2, "$ctx");
        // Any value under 5, including a fraction such as 4.5, leads to the feedback email.
        if (rating < 5.0f) {
            String string = context2.getString(R.string.feedback_email);
            Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.feedback_email)");
            // For a 3-star bar the subject is the email_subject text, then a newline with padding,
            // then Rating=3, because the bar value is truncated to an int.
            String subject = context2.getString(R.string.email_subject) + "\n                   Rating=" + ((int) ratingBar.getRating());
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            // Setting the package targets the Gmail app, and SENDTO with a mailto: URI limits the
            // handlers to mail apps.
            intent.setPackage("com.google.android.gm");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{string});
            if (subject.length() > 0) {
                intent.putExtra("android.intent.extra.SUBJECT", subject);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets any app that accepts mailto: handle the same intent.
                intent.setPackage(null);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return;
        }
        String string2 = context2.getString(R.string.app_install_link);
        Intrinsics.checkNotNullExpressionValue(string2, "ctx.getString(R.string.app_install_link)");
        // Mask 2 forces newTask to false, so no new-task flag is added.
        RatingDialogs.openUrl(context, string2, false, 2);
    }
}
