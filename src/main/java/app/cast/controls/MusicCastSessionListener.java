/*
 * Keeps the music screen in step with the cast framework's session lifecycle. A session that
 * starts or resumes is routed to attachSession, which stores it in the activity's currentSession
 * and rebuilds the options menu. A failed start, a failed resume or an end only rebuilds the menu
 * and logs, leaving currentSession as it was. The remaining callbacks only check that their
 * arguments are not null.
 */
package app.cast.controls;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class MusicCastSessionListener implements SessionManagerListener<CastSession> {
    public final MusicExpanded activity;

    /**
     * currentSession is the base that the volume button in ControlClickListener2 reads;
     * invalidating the menu makes the activity recreate its options menu against the new state.
     */
    public final void attachSession(CastSession castSession) {
        MusicExpanded musicExpanded = this.activity;
        musicExpanded.currentSession = castSession;
        musicExpanded.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        // The Kotlin parameter check throws NullPointerException if the framework ever passes a
        // null session.
        Intrinsics.checkNotNullParameter(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    /**
     * This callback and onSessionSuspended, onSessionEnding and onSessionStarting change no
     * activity state.
     */
    @Override
    public void onSessionResuming(CastSession session, String text) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
        Intrinsics.checkNotNullParameter(text, "p1");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + castSession + ",," + error);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // currentSession is not touched here, so it keeps the last attached session after the
        // session ends.
        this.activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionEnded: " + castSession + ",," + error);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // A resumed session is attached the same way as a new one; wasSuspended is only logged.
        attachSession(castSession);
        Log.e("ControlsProviderService", new StringBuilder().append("onSessionResumed: ").append(castSession).append(",,").append(wasSuspended).toString());
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
    }

    @Override
    public void onSessionEnding(CastSession session) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
    }

    @Override
    public void onSessionStarting(CastSession session) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        // The session id is checked and logged but not stored.
        attachSession(castSession);
        Log.e("ControlsProviderService", new StringBuilder().append("onSessionStarted: ").append(castSession).append(",,").append(sessionId).toString());
    }

    public MusicCastSessionListener(MusicExpanded activity) {
        this.activity = activity;
    }
}
