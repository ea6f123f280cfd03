package app.ui.listeners;

import android.content.DialogInterface;

import cast.SessionManager;

import checks.NullChecks;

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
        NullChecks.checkNotNullParameter(activity, "this$0");
        // The session manager is read at click time, so the session ended is whichever one is
        // current then.
        SessionManager sessionManager = activity.getMCastContext().getSessionManager();
        NullChecks.checkNotNullExpressionValue(sessionManager, "mCastContext.sessionManager");
        // Passing true also stops casting on the receiver instead of only disconnecting.
        sessionManager.endCurrentSession(true);
    }
}
