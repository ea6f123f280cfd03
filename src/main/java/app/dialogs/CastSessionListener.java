package app.dialogs;

import android.util.Log;

import androidx.fragment.app.n;

import cast.framework.i_2;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;

/**
 * Keeps MainActivity's castSession and options menu in step with session events. Callbacks not
 * logged below only check their arguments.
 */
public final class CastSessionListener implements i_2 {
    public final MainActivity activity;

    public CastSessionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * The session is stored before the menu is invalidated, so the rebuilt menu reads the new
     * session.
     */
    public final void updateSession(j5.d_2 castSession) {
        MainActivity mainActivity = this.activity;
        mainActivity.castSession = castSession;
        mainActivity.invalidateOptionsMenu();
        Log.e("ContentValues", "onApplicationConnected: " + castSession);
    }

    @Override
    public void c(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    @Override
    public void d(j5.g_2 session, String sessionId) {
        v.d_2.f((j5.d_2) session, "p0");
        v.d_2.f(sessionId, "p1");
    }

    @Override
    public void g(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionStartFailed: " + castSession + ",," + error);
    }

    @Override
    public void h(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionEnded: " + castSession + ",," + error);
    }

    @Override
    public void i(j5.g_2 session, boolean wasSuspended) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.updateSession(castSession);
        androidx.recyclerview.widget.b_2.f(new StringBuilder().append("onSessionResumed: ").append(castSession).append(",,"),
                wasSuspended, "ContentValues");
    }

    @Override
    public void j(j5.g_2 session, int reason) {
        v.d_2.f((j5.d_2) session, "p0");
    }

    @Override
    public void k(j5.g_2 session) {
        v.d_2.f((j5.d_2) session, "p0");
    }

    @Override
    public void l(j5.g_2 session) {
        v.d_2.f((j5.d_2) session, "p0");
    }

    @Override
    public void m(j5.g_2 session, String sessionId) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        v.d_2.f(sessionId, "p1");
        this.updateSession(castSession);
        n.c(new StringBuilder().append("onSessionStarted: ").append(castSession).append(",,"), sessionId, "ContentValues");
    }
}
