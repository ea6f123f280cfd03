package app.cast.controls;

import android.util.Log;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

/**
 * Keeps MusicExpanded's currentSession and options menu in step with cast session events. Start
 * and resume attach the session. Failures and end only rebuild the menu and log.
 */
public final class MusicCastSessionListener implements j5.i_2 {
    public final MusicExpanded activity;

    /**
     * Shared by start and resume. currentSession is set before invalidateOptionsMenu, so the
     * rebuilt menu sees the new session.
     */
    public final void attachSession(j5.d_2 castSession) {
        MusicExpanded musicExpanded = this.activity;
        musicExpanded.currentSession = castSession;
        musicExpanded.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + castSession);
    }

    @Override
    public void c(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    /**
     * This callback and j, k and l change no activity state.
     */
    @Override
    public void d(j5.g_2 session, String text) {
        v.d_2.f((j5.d_2) session, "p0");
        v.d_2.f(text, "p1");
    }

    @Override
    public void g(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + castSession + ",," + error);
    }

    @Override
    public void h(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.activity.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionEnded: " + castSession + ",," + error);
    }

    @Override
    public void i(j5.g_2 session, boolean wasSuspended) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        attachSession(castSession);
        androidx.recyclerview.widget.b_2.f(new StringBuilder().append("onSessionResumed: ").append(castSession).append(",,"), wasSuspended, "ControlsProviderService");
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
        attachSession(castSession);
        androidx.fragment.app.n.c(new StringBuilder().append("onSessionStarted: ").append(castSession).append(",,"), sessionId, "ControlsProviderService");
    }

    public MusicCastSessionListener(MusicExpanded activity) {
        this.activity = activity;
    }
}
