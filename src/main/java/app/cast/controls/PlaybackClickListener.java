/*
 * Click handler whose kind selects one of seven actions, each casting owner to its own type. 0
 * lowers cast volume for MusicExpanded, and 1 and 3 forward a back press for PhotoGallery and
 * HowToUseActivity. 2 steps VideosExpanded back one item and reloads it, 4 sends MainFragment's
 * user to Wi-Fi settings or the Wi-Fi panel, 5 opens HowToUseActivity from SettingActivity, and
 * any other value cancels a BottomSheetDialog. Nothing is stored between clicks; each case reads
 * owner's state at click time.
 */
package app.cast.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.billing.MainFragment;

import app.util2.AppHelpers;

import com.google.android.gms.cast.framework.CastSession;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

/** @noinspection ALL*/
public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MusicExpanded expanded = (MusicExpanded) owner;
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                // The target is the session manager's current session, while the starting volume
                // is read from the screen's stored currentSession.
                CastSession current = expanded.getCastContext().getSessionManager().getCurrentCastSession();
                if (current != null) {
                    CastSession castSession = expanded.currentSession;
                    Double volume;
                    if (castSession != null) {
                        volume = castSession.getVolume();
                    } else {
                        volume = null;
                    }
                    // Throws NullPointerException when the stored currentSession is null, even if
                    // the manager has a current session.
                    Intrinsics.checkNotNull(volume);
                    try {
                        // Cast volume runs from 0.0 to 1.0, so each click lowers it by one
                        // percent; for example, 0.50 becomes 0.49. An IOException from setVolume
                        // is only logged.
                        current.setVolume(volume - 0.01);
                    } catch (java.io.IOException e) {
                        Log.e("PlaybackClickListener", "setVolume failed", e);
                    }
                }
                return;
            }
            case 1: {
                ComponentActivity activity = (PhotoGallery) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                VideosExpanded videos = (VideosExpanded) owner;
                Intrinsics.checkNotNullParameter(videos, "this$0");
                int position = videos.currentPosition;
                // Any position from 0 up is decremented, so 3 becomes 2 and 0 becomes -1. Only -1
                // or below shows the toast and keeps the position.
                if (position <= -1) {
                    Toast.makeText(videos, "", Toast.LENGTH_SHORT).show();
                } else {
                    videos.currentPosition = position - 1;
                    videos.loadCurrentMedia();
                }
                Log.e("ContentValues", "onPrevious: " + videos.currentPosition + ",,," + videos.currentPosition);
                return;
            }
            case 3: {
                ComponentActivity activity = (HowToUseActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                MainFragment fragment = (MainFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WifiManager wifiManager = fragment.wifiManager;
                // Throws NullPointerException if the fragment's wifiManager was never set.
                Intrinsics.checkNotNull(wifiManager);
                if (!wifiManager.isWifiEnabled()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // API 29 or later gets the Wi-Fi settings panel action.
                    if (sdk >= 29) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            Intent intent = new Intent("android.settings.panel.action.WIFI");
                            // From an activity context, the panel is started for result with
                            // request code 101, which reaches that activity's onActivityResult;
                            // any other context gets a plain startActivity.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(intent, 101);
                                return;
                            }
                            context.startActivity(intent);
                        }
                        // With no context, the click ends without showing anything.
                        return;
                    }
                    if (sdk > 29) {
                        return;
                    }
                } else {
                    WifiManager manager = fragment.wifiManager;
                    Intrinsics.checkNotNull(manager);
                    if (!manager.isWifiEnabled()) {
                        return;
                    }
                }
                // Reached when Wi-Fi is off below API 29, or when it is on at both reads.
                AppHelpers.openWifiSettings(fragment.requireActivity());
                return;
            }
            case 5: {
                Activity activity = (SettingActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HowToUseActivity.class));
                return;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) owner;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // cancel, unlike dismiss, also notifies the dialog's cancel listener.
                bottomSheetDialog.cancel();
                return;
            }
        }
    }

    public PlaybackClickListener(Object obj, int kind) {
        super();
        this.kind = kind;
        owner = obj;
    }
}
