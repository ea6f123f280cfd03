/*
 * Relays Cast session lifecycle events to a MainActivity. A started or resumed session is passed
 * to updateSession, which stores it on the activity and rebuilds the options menu. A failed start,
 * a failed resume and an ended session only rebuild the menu and leave the stored session as it
 * was. The starting, resuming, suspended and ending callbacks check their arguments and do nothing
 * more. Each handled event is logged at error level under the tag "ContentValues".
 */
package app.dialogs;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;

public final class CastSessionListener implements SessionManagerListener<CastSession> {
    /**
     * Set once in the constructor; every callback acts on this same activity.
     */
    public final MainActivity activity;

    public CastSessionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * The session is set before invalidateOptionsMenu, so the menu that is rebuilt afterwards can
     * already see it.
     */
    public final void updateSession(CastSession castSession) {
        MainActivity mainActivity = this.activity;
        mainActivity.setCastSession(castSession);
        mainActivity.invalidateOptionsMenu();
        Log.e("ContentValues", "onApplicationConnected: " + castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        CastSession castSession = session;
        // A null session throws here, before the menu is touched.
        Intrinsics.checkNotNullParameter(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        Intrinsics.checkNotNullParameter(session, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        CastSession castSession = session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionStartFailed: " + castSession + ",," + error);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        CastSession castSession = session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // setCastSession is not called here, so the activity keeps whichever session it last
        // received.
        this.activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionEnded: " + castSession + ",," + error);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        CastSession castSession = session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        this.updateSession(castSession);
        Log.e("ContentValues", new StringBuilder().append("onSessionResumed: ").append(castSession).append(",,")
                .append(wasSuspended).toString());
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        // Suspension changes nothing; a later onSessionResumed hands the session to the activity
        // again.
        Intrinsics.checkNotNullParameter(session, "p0");
    }

    @Override
    public void onSessionStarting(CastSession session) {
        Intrinsics.checkNotNullParameter(session, "p0");
    }

    @Override
    public void onSessionEnding(CastSession session) {
        Intrinsics.checkNotNullParameter(session, "p0");
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        CastSession castSession = session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        // A started session takes the same path as a resumed one: it goes through updateSession
        // before the log line.
        this.updateSession(castSession);
        Log.e("ContentValues", new StringBuilder().append("onSessionStarted: ").append(castSession).append(",,").append(sessionId).toString());
    }
}
