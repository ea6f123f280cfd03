/*
 * Ends the Cast session of the given VideoActivity when a dialog button is clicked, fetching the
 * session manager from the activity's cast context on each click instead of holding it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import welterio.VideoActivity;

/**
 * Dialog click listener that ends the current cast session.
 */
public final class EndSessionClickListener implements DialogInterface.OnClickListener {
    public final VideoActivity activity;

    public EndSessionClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoActivity activity = this.activity;
        int f = VideoActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SessionManager sessionManager = activity.getMCastContext().getSessionManager();
        Intrinsics.checkNotNullExpressionValue(sessionManager, "mCastContext.sessionManager");
        // Passing true also stops casting on the receiver, not only this sender's connection.
        sessionManager.endCurrentSession(true);
    }
}
