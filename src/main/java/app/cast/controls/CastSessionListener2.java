/*
 * Keeps a CostumImageExpanded activity in step with the Cast session manager. Started and resumed
 * sessions go through updateSession, which stores the session in the activity's mCastSession and
 * rebuilds its options menu. Failed starts, failed resumes and ended sessions only rebuild the
 * menu and log, leaving mCastSession as it was. The starting, resuming, suspended and ending
 * callbacks only check their arguments for null. The class does not register itself, so adding it
 * to and removing it from the session manager falls to whoever creates it.
 */
package app.cast.controls;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;

/** @noinspection ALL*/
public final class CastSessionListener2 implements SessionManagerListener<CastSession> {
    public final CostumImageExpanded activity;

    /**
     * Called from onSessionStarted and onSessionResumed; the field is set before the menu is
     * invalidated, so the rebuilt menu sees the new session.
     */
    public final void updateSession(CastSession castSession) {
        CostumImageExpanded costumImageExpanded = activity;
        costumImageExpanded.mCastSession = castSession;
        costumImageExpanded.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        // The error code is only logged; nothing here retries the resume.
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        Intrinsics.checkNotNullParameter((CastSession) session, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + castSession + ",," + error);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // The ended session stays in mCastSession until a later start or resume replaces it.
        activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionEnded: " + castSession + ",," + error);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // A resume is handled like a fresh start whatever wasSuspended says; that flag is only
        // logged.
        updateSession(castSession);
        Log.e("ControlsProviderService", "onSessionResumed: " + castSession + ",," + wasSuspended);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        // Suspension leaves both mCastSession and the menu untouched.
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

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        updateSession(castSession);
        Log.e("ControlsProviderService", "onSessionStarted: " + castSession + ",," + sessionId);
    }

    /**
     * The activity must be non-null, because every reporting callback dereferences it without a
     * check.
     */
    public CastSessionListener2(CostumImageExpanded costumImageExpanded) {
        super();
        activity = costumImageExpanded;
    }
}
