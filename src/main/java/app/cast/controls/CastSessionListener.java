package app.cast.controls;

import android.util.Log;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Session callbacks for VideosExpanded. Start and resume store the session, failure and end only
 * refresh the menu, and suspend callbacks only log.
 */
public final class CastSessionListener implements j5.i_2 {

    public final VideosExpanded activity;

    public CastSessionListener(VideosExpanded activity) {

        this.activity = activity;
    }

    /**
     * The session is stored before invalidating, so the rebuilt options menu sees the new one.
     */
    public final void updateSession(j5.d_2 castSession) {

        VideosExpanded activity = this.activity;

        activity.castSession = castSession;

        activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onApplicationConnectedff: " + castSession);
    }

    @Override
    public void c(j5.g_2 session, int i) {

        v.d_2.f(session, "p0");

        // Failure and end callbacks never clear castSession, so the activity keeps the last stored
        // session.
        this.activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onSessionResumeFailed: " + session + ",," + i);
    }

    @Override
    public void d(j5.g_2 session, String str) {

        v.d_2.f(session, "p0");

        v.d_2.f(str, "p1");

        Log.e("ContentValues", "onSessionSuspendedss: " + session + ",,," + str);
    }

    @Override
    public void g(j5.g_2 session, int i) {

        v.d_2.f(session, "p0");

        this.activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onSessionStartFailed: " + session + ",," + i);
    }

    @Override
    public void h(j5.g_2 session, int i) {

        v.d_2.f(session, "p0");

        this.activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onSessionEnded: " + session + ",," + i);
    }

    @Override
    public void i(j5.g_2 session, boolean z) {

        v.d_2.f(session, "p0");

        // The session must be a j5.d_2, or this cast throws ClassCastException.
        updateSession((j5.d_2) session);

        StringBuilder b = new StringBuilder().append("onSessionResumed: ").append(session).append(",,");

        androidx.recyclerview.widget.b_2.f(b, z, "ContentValues");
    }

    @Override
    public void j(j5.g_2 session, int i) {

        v.d_2.f(session, "p0");

        Log.e("ContentValues", "onSessionSuspended: " + session + ",,," + i);
    }

    @Override
    public void k(j5.g_2 session) {

        v.d_2.f(session, "p0");

        Log.e("ContentValues", "onSessionSuspendedaa: " + session + ",,,");
    }

    @Override
    public void l(j5.g_2 session) {

        v.d_2.f(session, "p0");

        Log.e("ContentValues", "onSessionSuspendeddd: " + session);
    }

    @Override
    public void m(j5.g_2 session, String str) {

        v.d_2.f(session, "p0");

        v.d_2.f(str, "p1");

        // Same cast rule as on resume.
        updateSession((j5.d_2) session);

        StringBuilder b = new StringBuilder().append("onSessionStarted: ").append(session).append(",,");

        androidx.fragment.app.n.c(b, str, "ContentValues");
    }
}
