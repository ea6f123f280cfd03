package app.cast.controls;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Dialog button handler for VideosExpanded. It finishes the activity first, then calls b(true) on
 * the session manager taken from that activity's cast context.
 */
public final class VideosExpandedDisconnectListener implements DialogInterface.OnClickListener {

    public final VideosExpanded activity;

    public VideosExpandedDisconnectListener(VideosExpanded activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        VideosExpanded activity = this.activity;

        int requestCode = VideosExpanded.DEFAULT_INDEX;

        v.d_2.f(activity, "this$0");

        activity.finish();

        j5.h_2 sessionManager = activity.getCastContext().e();

        v.d_2.e(sessionManager, "mCastContext.sessionManager");

        sessionManager.b(true);
    }
}
