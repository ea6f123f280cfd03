package app.cast.controls;

import android.util.Log;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

/**
 * Tracks PhotoGallery's castSession and options menu across cast session events. An optional
 * callback runs when a new session starts.
 */
public final class PhotoCastSessionListener implements j5.i_2 {

    /**
     * May be null. Only m (session started) invokes it; resume does not.
     */
    public final ja.a_2<aa.h_2> callback;
    public final PhotoGallery gallery;

    /**
     * castSession is set before the menu is rebuilt, so menu code reads the new session.
     */
    public final void attachSession(j5.d_2 castSession) {
        PhotoGallery photoGallery = this.gallery;
        photoGallery.castSession = castSession;
        photoGallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + castSession);
    }

    @Override
    public void c(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        this.gallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    /**
     * This callback and j, k and l change no gallery state.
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
        gallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + castSession + ",," + error);
    }

    /**
     * castSession is not cleared here, so it keeps the last attached session after the session
     * ends.
     */
    @Override
    public void h(j5.g_2 session, int error) {
        j5.d_2 castSession = (j5.d_2) session;
        v.d_2.f(castSession, "p0");
        gallery.invalidateOptionsMenu();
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
        // The callback runs after attachSession, so gallery.castSession is already set when it
        // runs.
        ja.a_2<aa.h_2> function = this.callback;
        if (function != null) {
            function.b();
        }
        Log.e("ControlsProviderService", "onSessionStarted: " + castSession + ",," + sessionId);
    }

    public PhotoCastSessionListener(ja.a_2<aa.h_2> callback, PhotoGallery photoGallery) {
        this.callback = callback;
        this.gallery = photoGallery;
    }
}
