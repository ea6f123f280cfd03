/*
 * Dispatches a view click to one of several screens, picked by an integer code fixed at
 * construction: the code decides which type the stored target is cast to and which of its members
 * is used. Codes 0 to 4 toggle an FAQ answer, lower the cast volume, call playNext on the video
 * screen, move to the next how-to page, or open the how-to screen from the main fragment. Any
 * other code opens the help center from settings.
 */
package app.clicks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.billing.MainFragment;

import com.google.android.gms.cast.framework.CastSession;


import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The code and target must match, because each case casts target to one fixed type; a wrong
     * pairing throws ClassCastException only when the view is tapped, not here.
     */
    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FaqAdapter.FaqViewHolder holder = (FaqAdapter.FaqViewHolder) target;
                // A null target passes the cast, and then this check throws before toggleAnswer
                // runs.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.toggleAnswer();
                break;
            case 1:
                MusicExpanded track = (MusicExpanded) target;
                Intrinsics.checkNotNullParameter(track, "this$0");
                // The session to change comes from the cast context's session manager, while the
                // starting volume is read from the target's own currentSession field; with no
                // current cast session the click does nothing.
                CastSession remote = track.getCastContext().getSessionManager().getCurrentCastSession();
                if (remote != null) {
                    CastSession currentSession = track.currentSession;
                    Double position;
                    if (currentSession != null) {
                        position = currentSession.getVolume();
                    } else {
                        position = null;
                    }

                    // If the target's session field is null while a remote session exists, this
                    // check throws and the volume is left unchanged.
                    Intrinsics.checkNotNull(position);
                    try {
                        // The new level is the volume just read minus 1.0; an IOException from
                        // setVolume is only logged, so the click still completes.
                        remote.setVolume(position + -1.0D);
                    } catch (IOException e) {
                        Log.e("ClickRouter", "setVolume failed", e);
                    }
                }
                break;
            case 2:
                VideosExpanded expanded = (VideosExpanded) target;
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                expanded.playNext();
                break;
            case 3:
                HowToUseActivity activity = (HowToUseActivity) target;
                int intValue2 =   HowToUseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.goToNextPage();
                break;
            case 4:
                MainFragment fragment = (MainFragment) target;
                int intValue3 = fragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.getContext(), HowToUseActivity.class));
                break;
            default:
                // Any code other than 0 to 4 lands here, so the target must be a SettingActivity.
                SettingActivity settingActivity = (SettingActivity) target;
                int intValue6 =  SettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, HelpCenterActivity.class);
                settingActivity.startActivity(intent);
                break;
        }
    }
}
