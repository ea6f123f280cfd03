/*
 * Keeps MusicActivity's castSession field in step with the Cast session manager and runs an
 * optional callback when a session starts. Started and resumed sessions are stored on the activity
 * and the options menu is rebuilt. Failed starts, failed resumes and ended sessions only rebuild
 * the menu, and the transitional callbacks only check their arguments for null. The callback runs
 * only from onSessionStarted, after castSession is set, so it sees the new session; resumes never
 * run it.
 */
package app.cast.controls;

import kotlin.Unit;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;

public final class MusicSessionListener implements SessionManagerListener<CastSession> {
    public final MusicActivity activity;
    public final Function0<Unit> callback;

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
        // sessionId is checked for null but otherwise unused.
        Intrinsics.checkNotNullParameter(sessionId, "p1");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
        // The ended session stays in castSession; only the menu changes.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        MusicActivity musicActivity = activity;
        musicActivity.castSession = castSession;
        musicActivity.invalidateOptionsMenu();
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
    }

    @Override
    public void onSessionStarting(CastSession session) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
    }

    @Override
    public void onSessionEnding(CastSession session) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        MusicActivity musicActivity = activity;
        musicActivity.castSession = castSession;
        musicActivity.invalidateOptionsMenu();
        // Null is allowed: a started session then only updates the field and the menu.
        Function0<Unit> onStarted = callback;
        if (onStarted != null) {
            onStarted.invoke();
        }
    }

    /**
     * Callback comes first and activity second. The activity must be non-null, since the callbacks
     * use it without a check.
     */
    public MusicSessionListener(Function0<Unit> function, MusicActivity musicActivity) {
        callback = function;
        activity = musicActivity;
    }
}
