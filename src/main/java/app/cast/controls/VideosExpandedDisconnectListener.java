/*
 * Dialog button handler that closes the video cast screen and ends the current cast session. It
 * passes true so that playback also stops on the receiver.
 */
package app.cast.controls;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class VideosExpandedDisconnectListener implements DialogInterface.OnClickListener {

    public final VideosExpanded activity;

    public VideosExpandedDisconnectListener(VideosExpanded activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        VideosExpanded activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // finish() only schedules the close, so the cast context can still be read afterwards.
        activity.finish();

        SessionManager sessionManager = activity.getCastContext().getSessionManager();

        Intrinsics.checkNotNullExpressionValue(sessionManager, "mCastContext.sessionManager");

        sessionManager.endCurrentSession(true);
    }
}
