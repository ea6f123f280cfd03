/*
 * One click handler serves four screens, where kind decides both the action and the type that
 * owner is cast to. 0 stops remote playback and closes MusicExpanded, 1 shows a toast from
 * CastingFragment, 2 moves HowToUseActivity to its next page, and any other value opens
 * AutoDetectSubsActivity from SettingActivity. An owner of the wrong type for its kind fails with
 * ClassCastException on the first click, not at construction.
 */
package app.cast.controls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import albumui.CastingFragment;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

/** @noinspection ALL*/
public final class ControllerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so that one class can serve several screens; each case casts it.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MusicExpanded expanded = (MusicExpanded) owner;
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                CastSession castSession = expanded.currentSession;
                RemoteMediaClient client;
                if (castSession != null) {
                    client = castSession.getRemoteMediaClient();
                } else {
                    client = null;
                }
                if (client != null) {
                    // stop is only requested, not awaited, and finish runs either way, so the
                    // screen closes even without a session.
                    client.stop();
                }
                expanded.finish();
                return;
            }
            case 1: {
                Fragment fragment = (CastingFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives.
                Toast.makeText(fragment.requireContext(), "Comming Soon..", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                HowToUseActivity activity = (HowToUseActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.goToNextPage();
                return;
            }
            default: {
                Activity activity = (SettingActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, AutoDetectSubsActivity.class));
                return;
            }
        }
    }

    /**
     * Argument order is owner first, then kind.
     */
    public ControllerClickListener(Object obj, int kind) {
        super();
        this.kind = kind;
        owner = obj;
    }
}
