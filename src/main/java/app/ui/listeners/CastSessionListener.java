package app.ui.listeners;

import android.util.Log;

import androidx.fragment.app.n;

import cast.CastSession;
import cast.Session;
import cast.framework.SessionListener;

import checks.NullChecks;

import app.core.DeferredValue;

import functions.CancelAction;

import welterio.VideoActivity;

/**
 * Cast session callbacks for {@link VideoActivity}: they log each event, keep the
 * activity's session and menu up to date and run the callback when a session has started.
 */
public final class CastSessionListener implements SessionListener {
    public final CancelAction<DeferredValue> sessionCallback;
    public final VideoActivity activity;

    /**
     * This is the only place castSession is set, and this class never clears it. After a session
     * ends, the field still holds the last session.
     */
    public final void setCastSession(CastSession session) {
        VideoActivity activity = this.activity;
        activity.castSession = session;
        // Makes the menu be prepared again so its items reflect the new session.
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedssdde: on app connected " + session + ",,,");
    }

    @Override
    public void onSessionEnded(Session session, int reasonCode) {
        // Every callback casts to CastSession, so a session of another type throws
        // ClassCastException.
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        // Ending, ended and resume-failed refresh the menu but leave castSession as it was.
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedssnn: " + castSession + ",,," + reasonCode);
    }

    @Override
    public void onSessionResumed(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        NullChecks.checkNotNullParameter(sessionId, "p1");
        Log.e("ContentValues", "onSessionSuspendedssdd: " + castSession + ",,," + sessionId);
    }

    @Override
    public void onSessionEnding(Session session, int reasonCode) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionSuspendedsshh: " + castSession + ",,," + reasonCode);
    }

    @Override
    public void onSessionResumeFailed(Session session, int reasonCode) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedsskk: " + castSession + ",,," + reasonCode);
    }

    @Override
    public void onSessionResuming(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        // The session is stored before the log line, so the menu refresh already sees it.
        setCastSession(castSession);
        androidx.recyclerview.widget.b_2.f(new StringBuilder().append("onSessionSuspendedssjj: ").append(castSession).append(",,,"), wasSuspended, "ControlsProviderService");
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        Log.e("ControlsProviderService", "onSessionSuspendedsstt: " + castSession + ",,," + reason);
    }

    @Override
    public void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        Log.e("ContentValues", "onSessionSuspendedssffg: " + castSession + ",,,");
    }

    @Override
    public void onSessionStarted(Session session) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        Log.e("ContentValues", "onSessionSuspendedsshh: " + castSession + ",,,");
    }

    @Override
    public void onSessionStartFailed(Session session, String error) {
        CastSession castSession = (CastSession) session;
        NullChecks.checkNotNullParameter(castSession, "p0");
        NullChecks.checkNotNullParameter(error, "p1");
        // Stores the session even though the start failed.
        setCastSession(castSession);
        n.c(new StringBuilder().append("onSessionSuspendedssmm: session started  ").append(castSession).append(",,,"), error, "ControlsProviderService");
        // The callback is optional. A null one is skipped, and no other callback here invokes it.
        CancelAction<DeferredValue> cancelAction = sessionCallback;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }

    public CastSessionListener(CancelAction<DeferredValue> sessionCallback, VideoActivity activity) {
        this.sessionCallback = sessionCallback;
        this.activity = activity;
    }
}
