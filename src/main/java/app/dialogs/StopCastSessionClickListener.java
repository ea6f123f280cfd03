/*
 * Dialog click listener with four actions chosen by kind. Kind 0 ends the Cast session through
 * MainActivity's cast context, and kind 1 opens Wi-Fi settings from CostumImageExpanded. Kind 2
 * ends the session through MusicActivity's context, and any other value opens Wi-Fi settings from
 * PhotoGallery. The constructor's kind and activity must agree, because onClick casts the stored
 * activity to the type that each branch expects.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

import app.util2.AppHelpers;

public final class StopCastSessionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as Object; kind 2 paired with a MainActivity would throw ClassCastException at the
     * cast in onClick.
     */
    public final Object activity;

    public StopCastSessionClickListener(AppCompatActivity baseActivity, int type) {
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
                SessionManager session = mainActivity.getCastContext().getSessionManager();
                Intrinsics.checkNotNullExpressionValue(session, "mCastContext.sessionManager");
                // true also stops casting on the receiver; unlike the MusicExpanded branch of
                // StopCastClickListener, this branch leaves the activity open.
                session.endCurrentSession(true);
                return;
            case 1:
                CostumImageExpanded costumImageExpanded = (CostumImageExpanded) activity;
                int imageRequestCode = CostumImageExpanded.POSITION_NONE;
                Intrinsics.checkNotNullParameter(costumImageExpanded, "this$0");
                AppHelpers.openWifiSettings(costumImageExpanded);
                return;
            case 2:
                MusicActivity musicActivity = (MusicActivity) activity;
                int musicRequestCode = MusicActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(musicActivity, "this$0");
                SessionManager session4 = musicActivity.getMCastContext().getSessionManager();
                Intrinsics.checkNotNullExpressionValue(session4, "mCastContext.sessionManager");
                session4.endCurrentSession(true);
                return;
            // Catches kind 3 and every other value, so any unknown kind is treated as a
            // PhotoGallery.
            default:
                PhotoGallery photoGallery = (PhotoGallery) activity;
                Intrinsics.checkNotNullParameter(photoGallery, "this$0");
                AppHelpers.openWifiSettings(photoGallery);
                return;
        }
    }
}
