/*
 * Click handler shared by several screens. type picks the branch, and target must be the matching
 * object or the cast in that branch throws. Type 0 goes back from the image screen, and type 1
 * raises the cast volume on the video screen. Type 2 checks storage permission before opening the
 * music screen, type 3 closes the how-to screen, and any other value opens the privacy policy link
 * from settings.
 */
package app.cast.controls;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import android.view.View;

import albumui.CastingFragment;
import app.billing.RatingDialogs;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

public final class ControlClickListener implements View.OnClickListener {

    // Selects which screen's handler runs.
    public final int type;

    /**
     * Screen or fragment that the selected branch acts on. Its class must match type.
     */
    public final Object target;

    public ControlClickListener(Object obj, int i) {

        this.type = i;

        this.target = obj;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {

            case 0:
                CostumImageExpanded activity = (CostumImageExpanded) this.target;

                int requestCode = CostumImageExpanded.POSITION_NONE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // onBackPressed runs the activity's own back handling instead of finishing it
                // directly.
                activity.onBackPressed();
                break;
            case 1:
                VideosExpanded activity1 = (VideosExpanded) this.target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity1, "this$0");

                CastSession currentCastSession = activity1.getCastContext().getSessionManager().getCurrentCastSession();

                Double d = null;
                // Without a current cast session the volume is left alone, and only the log runs.
                if (currentCastSession != null) {

                    CastSession castSession = activity1.castSession;

                    Double volume;
                    if (castSession != null) {

                        volume = castSession.getVolume();
                    } else {
                        volume = null;
                    }
                    // Throws if the activity's own castSession field is null even though a current
                    // session exists, so that field must already be set.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(volume);

                    try {
                        // Reads the level from the activity's session and writes it plus 0.01 to
                        // the current session, so 0.40 becomes 0.41. An IOException is only
                        // logged.
                        currentCastSession.setVolume(volume + 0.01d);
                    } catch (java.io.IOException e) {
                        Log.e("ControlClickListener", "setVolume failed", e);
                    }
                }
                StringBuilder b = new StringBuilder().append("voulum: ");

                CastSession currentCastSession2 = activity1.getCastContext().getSessionManager().getCurrentCastSession();

                // The log re-reads the current session and prints null when there is none.
                b.append(currentCastSession2 != null ? Double.valueOf(currentCastSession2.getVolume()) : d);

                Log.e("ContentValues", b.toString());
                break;
            case 2:

                CastingFragment fragment = (CastingFragment) this.target;

                int requestCode2 = CastingFragment.defaultFlag;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                Object host = fragment.getHost();
                if (host != null) {

                    fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                }
                // Only API 23 and above is handled. On older versions the click does nothing
                // further.
                if (Build.VERSION.SDK_INT > 22) {

                    // The first click without permission only requests it. Opening MusicActivity
                    // needs another click once the permission is granted.
                    if (!fragment.hasStoragePermission()) {

                        fragment.requestStoragePermission();
                    } else if (fragment.hasStoragePermission()) {

                        fragment.startActivity(new Intent(fragment.getContext(), MusicActivity.class));
                    }
                }
                break;
            case 3:
                HowToUseActivity activity2 = (HowToUseActivity) this.target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");

                activity2.finish();
                break;
            default:
                SettingActivity activity3 = (SettingActivity) this.target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity3, "this$0");

                String string = activity3.getString(R.string.privacy_policy_link);

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy_link)");

                RatingDialogs.openUrl(activity3, string, false, 2);
                break;
        }
    }
}
