/*
 * Click handler whose kind selects one of five actions, each casting owner to its own type. 0
 * forwards a back press from MusicActivity, and 1 steps MusicExpanded to the previous track when
 * its initial position is above zero. 2 either requests storage permission or opens VideoActivity
 * from CastingFragment, 3 moves HowToUseActivity to its next page, and any other value opens a
 * share chooser from SettingActivity. No state is kept between clicks; each case reads owner at
 * click time.
 */
package app.cast.controls;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import albumui.CastingFragment;

import kotlin.jvm.internal.Intrinsics;

import welterio.VideoActivity;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

/** @noinspection ALL*/
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity activity = (MusicActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dispatcher runs any enabled back callbacks before falling back to the
                // activity's default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                MusicExpanded expanded = (MusicExpanded) owner;
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                // Zero or below shows a toast instead: at 0 nothing else happens, while at 3
                // playPrevious is called.
                if (expanded.getPositionInitial() <= 0) {
                    Toast.makeText(expanded, "", Toast.LENGTH_SHORT).show();
                } else {
                    expanded.getPositionInitial();
                    expanded.playPrevious();
                }
                return;
            }
            case 2: {
                CastingFragment fragment = (CastingFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                // Above 22 means API 23 or later, where storage permission is granted at runtime;
                // on older versions this click does nothing.
                if (Build.VERSION.SDK_INT > 22) {
                    // A click without permission only requests it; VideoActivity opens on a later
                    // click once the permission is held.
                    if (!fragment.hasStoragePermission()) {
                        fragment.requestStoragePermission();
                    } else if (fragment.hasStoragePermission()) {
                        fragment.startActivity(new Intent(fragment.getContext(), VideoActivity.class));
                    }
                }
                return;
            }
            case 3: {
                HowToUseActivity activity = (HowToUseActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.goToNextPage();
                return;
            }
            default: {
                Activity activity = (SettingActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // ACTION_SEND with text/plain lets any app that accepts plain text offer to handle
                // the share.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_title));
                String string = activity.getString(R.string.email_text_settings);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.email_text_settings)");
                // The install link is appended directly to the settings text, with no separator
                // added here.
                intent.putExtra("android.intent.extra.TEXT", string + activity.getString(R.string.app_install_link));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_share_text)));
                return;
            }
        }
    }

    public MenuClickListener(Object obj, int kind) {
        super();
        this.kind = kind;
        owner = obj;
    }
}
