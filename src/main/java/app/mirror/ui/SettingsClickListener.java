/*
 * One listener class serves the settings screen's buttons, with the index given at construction
 * choosing the action: back, how-to-use screen, help center, rating bottom sheet, feedback email,
 * share text, privacy link, premium screen, or, for any other index, the terms link. The activity
 * acts as both the launching context and the source of strings. Each branch returns right after
 * starting its action, so one click runs exactly one action.
 */
package app.mirror.ui;

import utils.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.KotlinIntrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.Premium_1_Activity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 pick fixed actions; any other value, negative ones included, falls through to
     * the terms link.
     */
    public final int index;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SettingActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // Index 0 behaves like the system back action.
                activity.onBackPressed();
                return;
            }
            case 1: {
                int i2 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HowToUseActivity.class));
                return;
            }
            case 2: {
                int i3 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HelpCenterActivity.class));
                return;
            }
            case 3: {
                int i4 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // The activity fills both context parameters of the helper.
                AppUtils.showBottomSheetDialog(activity, activity);
                return;
            }
            case 4: {
                int i5 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // A VIEW intent on a mailto URI carries recipient, subject and body inside the URI
                // itself, so no extras are needed.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("mailto:?subject=Feedback About Screen Mirroring App&body=Write Your Valuable Comments.....&to=support@studio.example"));
                activity.startActivity(intent);
                return;
            }
            case 5: {
                int i6 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // Plain-text SEND wrapped in a chooser so the user picks the target app; the body
                // is the share text followed directly by the install link, with no separator added
                // here.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_title));
                StringBuilder sb = new StringBuilder();
                String emailText = activity.getString(R.string.email_text_settings);
                KotlinIntrinsics.checkNotNullExpressionValue(emailText, "getString(...)");
                sb.append(emailText);
                sb.append(activity.getString(R.string.app_install_link));
                intent2.putExtra("android.intent.extra.TEXT", sb.toString());
                activity.startActivity(Intent.createChooser(intent2, activity.getString(R.string.app_share_text)));
                return;
            }
            case 6: {
                int i7 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                String privacyLink = activity.getString(R.string.privacy_policy_link);
                KotlinIntrinsics.checkNotNullExpressionValue(privacyLink, "getString(...)");
                // Privacy and terms links open through the same AppUtils.openLink helper the
                // rating dialog uses.
                AppUtils.openLink(activity, privacyLink);
                return;
            }
            case 7: {
                int i8 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, Premium_1_Activity.class);
                // Extras for the premium screen: subscription type 0 and the from-splash flag set
                // to true.
                intent3.putExtra("subs_type_key", 0);
                intent3.putExtra("isFromSplashKey", true);
                activity.startActivity(intent3);
                return;
            }
            default: {
                int i9 = SettingActivity.initMarker;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                String termsLink = activity.getString(R.string.terms_and_condition);
                KotlinIntrinsics.checkNotNullExpressionValue(termsLink, "getString(...)");
                AppUtils.openLink(activity, termsLink);
                return;
            }
        }
    }
}
