package app.clicks;

import android.content.Intent;
import android.view.View;

import app.billing.MainFragment;

import cast.framework.d_2;

import pa.f_2;

import v.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

/**
 * Routes one click to an action chosen by type. The target must be of the type that the matching
 * case casts to, or the cast throws ClassCastException. Only type 0 means the same action as in
 * ControlClickHandler.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FaqAdapter.FaqViewHolder holder = (FaqAdapter.FaqViewHolder) target;
                Intrinsics.f(holder, "this$0");
                holder.toggleAnswer();
                break;
            case 1:
                MusicExpanded track = (MusicExpanded) target;
                f_2<Object>[] delegatedProperties = MusicExpanded.delegatedProperties;
                Intrinsics.f(track, "this$0");
                // Nothing happens when the cast context has no current remote object.
                d_2 remote = track.getCastContext().e().c();
                if (remote != null) {
                    d_2 currentSession = track.currentSession;
                    Double position;
                    if (currentSession != null) {
                        position = currentSession.n();
                    } else {
                        position = null;
                    }

                    // This throws when the track has no current session, even if remote above was
                    // found, because the two come from different sources.
                    Intrinsics.checkNotNull(position);
                    // Passes one less than the session's reading, so 12.0 becomes 11.0.
                    remote.q(position + -1.0D);
                }
                break;
            case 2:
                VideosExpanded expanded = (VideosExpanded) target;
                Intrinsics.f(expanded, "this$0");
                int intValue = expanded.DEFAULT_INDEX;
                expanded.playNext();
                break;
            case 3:
                HowToUseActivity activity = (HowToUseActivity) target;
                int intValue2 =   HowToUseActivity.DEFAULT_VALUE;
                Intrinsics.f(activity, "this$0");
                activity.goToNextPage();
                break;
            case 4:
                MainFragment fragment = (MainFragment) target;
                int intValue3 = fragment.DEFAULT_FLAG;
                Intrinsics.f(fragment, "this$0");
                fragment.d0(new Intent(fragment.l(), HowToUseActivity.class));
                break;
            // Every type other than 0–4 lands here.
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                int intValue6 =  SettingActivity.DEFAULT_VALUE;
                Intrinsics.f(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, HelpCenterActivity.class);
                settingActivity.startActivity(intent);
                break;
        }
    }
}
