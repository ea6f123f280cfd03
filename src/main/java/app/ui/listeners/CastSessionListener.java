/*
 * Relays Cast session lifecycle events to a VideoActivity. Every callback logs the event. The
 * started and resumed events also store the session on the activity. Those two, plus the ended,
 * start-failed and resume-failed events, redraw the activity's options menu. The starting,
 * resuming, suspended and ending events only log, and after a start the optional callback given to
 * the constructor runs last.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import welterio.VideoActivity;

/**
 * Cast session callbacks for {@link VideoActivity}: they log each event, keep the
 * activity's session and menu up to date and run the callback when a session has started.
 */
public final class CastSessionListener implements SessionManagerListener<CastSession> {
    /**
     * Optional: when null, a successful start only stores the session and redraws the menu.
     */
    public final Function0<Unit> sessionCallback;
    /**
     * The listener writes this activity's castSession field directly, so the two objects share
     * that state.
     */
    public final VideoActivity activity;

    /**
     * The started and resumed callbacks both come through here, so either path leaves the activity
     * holding the live session.
     */
    public final void setCastSession(CastSession session) {
        VideoActivity activity = this.activity;
        activity.castSession = session;
        // Invalidating after the assignment makes the activity rebuild its options menu, so menu
        // code that reads castSession sees the new session.
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedssdde: on app connected " + session + ",,,");
    }

    @Override
    public void onSessionEnded(CastSession session, int reasonCode) {
        CastSession castSession = (CastSession) session;
        // Throws NullPointerException on a null session before any menu or log work; the other
        // callbacks check their arguments the same way.
        Intrinsics.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedssnn: " + castSession + ",,," + reasonCode);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        Log.e("ContentValues", "onSessionSuspendedssdd: " + castSession + ",,," + sessionId);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int reasonCode) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionSuspendedsshh: " + castSession + ",,," + reasonCode);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int reasonCode) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedsskk: " + castSession + ",,," + reasonCode);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // A resume stores the session just like a start, but it never runs sessionCallback.
        setCastSession(castSession);
        Log.e("ControlsProviderService", new StringBuilder().append("onSessionSuspendedssjj: ").append(castSession).append(",,,").append(wasSuspended).toString());
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Log.e("ControlsProviderService", "onSessionSuspendedsstt: " + castSession + ",,," + reason);
    }

    @Override
    public void onSessionStarting(CastSession session) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Log.e("ContentValues", "onSessionSuspendedssffg: " + castSession + ",,,");
    }

    @Override
    public void onSessionEnding(CastSession session) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Log.e("ContentValues", "onSessionSuspendedsshh: " + castSession + ",,,");
    }

    @Override
    public void onSessionStarted(CastSession session, String error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        setCastSession(castSession);
        Log.e("ControlsProviderService", new StringBuilder().append("onSessionSuspendedssmm: session started  ").append(castSession).append(",,,").append(error).toString());
        // This runs after setCastSession, so the callback already finds the session stored on the
        // activity.
        Function0<Unit> cancelAction = sessionCallback;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }

    public CastSessionListener(Function0<Unit> sessionCallback, VideoActivity activity) {
        this.sessionCallback = sessionCallback;
        this.activity = activity;
    }
}
