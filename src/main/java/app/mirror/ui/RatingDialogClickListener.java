/*
 * Handles the rate button in the rating bottom sheet, sending the user either to a feedback email
 * or to the app's install link, depending on the star value captured when the listener was made.
 * Before either path it stores -1 under the dialog show-count preference key, and after either
 * path it dismisses the dialog.
 */
package app.mirror.ui;

import utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import compat.CompatDialog;
import app.prefs.SubscriptionPrefs;
import checks.KotlinIntrinsics;
import dialogs.BottomSheetQueueDialog;
import helpers.ActivityUtils;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class RatingDialogClickListener implements View.OnClickListener {

    public final Context context;
    /**
     * Captured at creation; RatingBarChangeListener makes a new listener on each change, so this
     * is the latest value when the button is clicked.
     */
    public final float rating;
    public final Context dialogContext;
    public final RatingBar ratingBar;
    public final BottomSheetQueueDialog dialog;

    public RatingDialogClickListener(Context ctx, float rating, Context dialogCtx, RatingBar ratingBar, BottomSheetQueueDialog bottomSheetDialog) {
        this.context = ctx;
        this.rating = rating;
        this.dialogContext = dialogCtx;
        this.ratingBar = ratingBar;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        KotlinIntrinsics.checkNotNullParameter(context, "$ctx");
        Context context2 = this.dialogContext;
        KotlinIntrinsics.checkNotNullParameter(context2, "$this_showBottomSheetDialog");
        CompatDialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        SubscriptionPrefs prefs = ActivityUtils.getPrefs(context);
        String string = context.getString(R.string.rating_dialogue_show_count);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        prefs.setIntPref(string, -1);
        // Anything below five, fractions such as 4.5 included, takes the email path.
        if (this.rating < 5.0f) {
            String[] strArr = new String[1];
            String string2 = context.getString(R.string.feedback_email);
            KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            strArr[0] = string2;
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.email_subject));
            sb.append("\n                   Rating=");
            RatingBar ratingBar = this.ratingBar;
            // The number in the subject comes from the bar's current rating, truncated, not from
            // the stored field; with 3.0 the subject ends in a newline, spaces and Rating=3.
            sb.append((int) ratingBar.getRating());
            String subject = sb.toString();
            KotlinIntrinsics.checkNotNullParameter(subject, "subject");
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            // Limits the intent to one mail app package; the mailto: data carries no address, so
            // the recipient comes only from the EXTRA_EMAIL array.
            intent.setPackage("com.google.android.gm");
            intent.putExtra("android.intent.extra.EMAIL", strArr);
            if (subject.length() > 0) {
                intent.putExtra("android.intent.extra.SUBJECT", subject);
            }
            context2.startActivity(intent);
        } else {
            // Five stars records a flag in preferences before the install link opens.
            ActivityUtils.getPrefs(context2).setFlag("ratingFiveStar");
            String installLink = context.getString(R.string.app_install_link);
            KotlinIntrinsics.checkNotNullExpressionValue(installLink, "getString(...)");
            AppUtils.openLink(context2, installLink);
        }
        dialog.dismiss();
    }
}
