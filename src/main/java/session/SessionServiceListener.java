/*
 * Mirrors the Cast framework's session callbacks into the shared SessionService, so code reading
 * service.castSession sees the running session or null. A session is stored when it starts or
 * resumes and dropped when it ends. Every other callback, including failed starts, failed resumes
 * and suspension, only writes a debug line and leaves castSession as it was.
 */
package session;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.viewmodel.SessionService;

/**
 * The session service's listener: it keeps the running session in the service's castSession and
 * logs each session event.
 */
public final class SessionServiceListener implements SessionManagerListener<CastSession> {
    private static final String TAG = "SessionService";
    public final SessionService service;

    public SessionServiceListener(SessionService service) {
        this.service = service;
    }

    @Override
    public void onSessionStarting(CastSession session) {
        Log.d(TAG, "session starting");
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        // A started session replaces whatever castSession held before, including one stored by an
        // earlier resume.
        service.castSession = session;
        Log.d(TAG, "session started: " + sessionId);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        Log.d(TAG, "session start failed: " + error);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        Log.d(TAG, "session ending");
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // Cleared whatever the error code is, so an end with an error still reads as no session.
        service.castSession = null;
        Log.d(TAG, "session ended: " + error);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        Log.d(TAG, "session resuming: " + sessionId);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        service.castSession = session;
        Log.d(TAG, "session resumed");
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        Log.d(TAG, "session resume failed: " + error);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        Log.d(TAG, "session suspended: " + reason);
    }
}
