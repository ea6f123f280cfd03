/*
 * Dialog click listener whose action depends on the kind fixed at construction. Kind 0 opens Wi-Fi
 * settings from a MainActivity and kind 1 does the same from a MusicActivity. Any other kind
 * closes a MusicExpanded screen and ends the current Cast session. The stored activity is cast to
 * the type that the kind expects, so the activity and the kind given to the constructor have to
 * match.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

import app.util2.AppHelpers;

public final class StopCastClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast only in onClick; for example, kind 1 with a MainActivity throws
     * ClassCastException on the first click, not at construction.
     */
    public final Object activity;

    public StopCastClickListener(AppCompatActivity baseActivity, int type) {
        kind = type;
        activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int type) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                String tag = android.content.ContentValues.TAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AppHelpers.openWifiSettings(mainActivity);
                return;
            case 1:
                MusicActivity musicActivity = (MusicActivity) activity;
                int requestCode = MusicActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(musicActivity, "this$0");
                AppHelpers.openWifiSettings(musicActivity);
                return;
            default:
                MusicExpanded musicExpanded = (MusicExpanded) activity;
                Intrinsics.checkNotNullParameter(musicExpanded, "this$0");
                // finish() does not stop this method, so the session is still ended in the same
                // call; passing true asks the Cast framework to stop casting on the receiver as
                // well.
                musicExpanded.finish();
                SessionManager session = musicExpanded.getMCastContext().getSessionManager();
                Intrinsics.checkNotNullExpressionValue(session, "mCastContext.sessionManager");
                session.endCurrentSession(true);
                return;
        }
    }
}
