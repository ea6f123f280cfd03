/*
 * Click handler for two controls of the settings screen, selected by an action code. Code 0 runs
 * the activity's back navigation through its OnBackPressedDispatcher, and any other code opens the
 * terms and conditions link through RatingDialogs.openUrl.
 */
package app.billing;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            SettingActivity settingActivity = this.activity;
            Intrinsics.checkNotNullParameter(settingActivity, "this$0");
            // Going through the dispatcher runs any registered back callbacks before the default
            // back handling.
            settingActivity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        SettingActivity settingActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(settingActivity2, "this$0");
        String string = settingActivity2.getString(R.string.terms_and_condition);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.terms_and_condition)");
        // Mask 2 keeps newTask false, and the success flag that openUrl returns is ignored.
        RatingDialogs.openUrl(settingActivity2, string, false, 2);
    }
}
