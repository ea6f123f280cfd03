/*
 * Dialog click handler that dispatches on a mode fixed at construction, casting the stored target
 * to the screen type that mode expects. Modes 0 to 4 null-check their activity and pass it to
 * ActivityUtils.handleDialogClick. Any other mode treats the target as a CastingFragment and opens
 * this app's system settings details page for result. The click arguments are never read, so the
 * same action runs whichever button was pressed.
 */
package app.ui.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import app.casting.CastingFragment;
import app.runtime.KotlinIntrinsics;

import app.utils.ActivityUtils;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import welterio.VideoActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Must be the type that matches mode, or the cast in onClick throws ClassCastException; it is
     * held as Object so one listener class serves every screen.
     */
    public final Object target;

    public SettingsClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode mapping: 0 MainActivity, 1 ExternalActivity, 2 MusicActivity, 3 PhotoGallery, 4
        // VideoActivity, and any other value CastingFragment.
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                String str = MainActivity.TAG;
                // A null target passes the cast and is rejected here, before any activity work is
                // done.
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                ActivityUtils.handleDialogClick(activity);
                return;
            case 1:
                ExternalActivity externalActivity = (ExternalActivity) target;
                int externalRequest = ExternalActivity.REQUEST_NONE;
                KotlinIntrinsics.checkNotNullParameter(externalActivity, "this$0");
                ActivityUtils.handleDialogClick(externalActivity);
                return;
            case 2:
                MusicActivity musicActivity = (MusicActivity) target;
                int musicRequest = MusicActivity.REQUEST_NONE;
                KotlinIntrinsics.checkNotNullParameter(musicActivity, "this$0");
                ActivityUtils.handleDialogClick(musicActivity);
                return;
            case 3:
                PhotoGallery photoGallery = (PhotoGallery) target;
                int galleryRequest = PhotoGallery.REQUEST_NONE;
                KotlinIntrinsics.checkNotNullParameter(photoGallery, "this$0");
                ActivityUtils.handleDialogClick(photoGallery);
                return;
            case 4:
                VideoActivity videoActivity = (VideoActivity) target;
                int videoRequest = VideoActivity.REQUEST_NONE;
                KotlinIntrinsics.checkNotNullParameter(videoActivity, "this$0");
                ActivityUtils.handleDialogClick(videoActivity);
                return;
            default:
                CastingFragment fragment = (CastingFragment) target;
                int fragmentRequest = CastingFragment.REQUEST_NONE;
                KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens this app's details page in the system settings.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = fragment.getActivity();
                String packageName;
                // Prefers the package name from the currently attached activity and falls back to
                // requireActivity only when that activity or its package name is null.
                if (context == null || (packageName = context.getPackageName()) == null) {
                    packageName = fragment.requireActivity().getPackageName();
                }
                // Builds a URI of the form package:<name>, which the settings action uses to
                // choose which app's page to show.
                intent.setData(Uri.fromParts("package", packageName, null));
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    // Request code 200 identifies this launch when the result comes back to the
                    // host activity.
                    hostActivity.startActivityForResult(intent, 200);
                    return;
                } else {
                    // Reads the activity a second time; if it is still null, the intent is dropped
                    // and nothing opens.
                    ComponentActivity retryActivity = fragment.getActivity();
                    if (retryActivity != null) {
                        retryActivity.startActivityForResult(intent, 200);
                    }
                    return;
                }
        }
    }
}
