package app.dialogs;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

import app.util2.AppHelpers;

/**
 * One listener for three screens. The kind picks the action and must match the activity class, or
 * the cast throws ClassCastException.
 */
public final class StopCastClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    public StopCastClickListener(e.h_2 baseActivity, int type) {
        kind = type;
        activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int type) {
        switch (kind) {
            // Kinds 0 and 1 open Wi-Fi settings, from a MainActivity and a MusicActivity
            // respectively.
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                String tag = MainActivity.TAG;
                v.d_2.f(mainActivity, "this$0");
                AppHelpers.openWifiSettings(mainActivity);
                return;
            case 1:
                MusicActivity musicActivity = (MusicActivity) activity;
                int requestCode = MusicActivity.REQUEST_CODE;
                v.d_2.f(musicActivity, "this$0");
                AppHelpers.openWifiSettings(musicActivity);
                return;
            // Any other kind requires MusicExpanded. It finishes that screen, then passes true to
            // the session manager taken from its cast context.
            default:
                MusicExpanded musicExpanded = (MusicExpanded) activity;
                pa.f_2<Object>[] properties = MusicExpanded.delegatedProperties;
                v.d_2.f(musicExpanded, "this$0");
                musicExpanded.finish();
                j5.h_2 session = musicExpanded.getCastContext().e();
                v.d_2.e(session, "mCastContext.sessionManager");
                session.b(true);
                return;
        }
    }
}
