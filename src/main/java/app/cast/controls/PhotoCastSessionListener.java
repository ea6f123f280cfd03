/*
 * Applies the cast framework's session lifecycle to the photo gallery screen. A session that
 * starts or resumes is stored in the gallery's castSession field, and the options menu is rebuilt.
 * On start, the optional callback then runs, so it already sees the new session stored. A failed
 * start, a failed resume or an end only rebuilds the menu and logs. The other callbacks only check
 * their arguments.
 */
package app.cast.controls;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

public final class PhotoCastSessionListener implements SessionManagerListener<CastSession> {

    /**
     * May be null. Only onSessionStarted invokes it; resume does not.
     */
    public final Function0<Unit> callback;
    /**
     * The gallery activity whose castSession and options menu this listener updates.
     */
    public final PhotoGallery gallery;

    /**
     * Stores the session on the gallery and invalidates the options menu so it is recreated; this
     * is shared by the start and resume paths.
     */
    public final void attachSession(CastSession castSession) {
        PhotoGallery photoGallery = this.gallery;
        photoGallery.castSession = castSession;
        photoGallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        this.gallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + castSession + ",," + error);
    }

    /**
     * This callback and onSessionSuspended, onSessionStarting and onSessionEnding change no
     * gallery state.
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
        gallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + castSession + ",," + error);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // castSession is not cleared when the session ends; only the menu is refreshed.
        gallery.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionEnded: " + castSession + ",," + error);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        // Unlike a start, a resume does not run the callback.
        attachSession(castSession);
        Log.e("ControlsProviderService", "onSessionResumed: " + castSession + ",," + wasSuspended);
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

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "p0");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        // The session is attached before the callback runs, so a callback such as
        // PhotoGalleryReloader finds castSession already set.
        attachSession(castSession);
        Function0<Unit> function = this.callback;
        if (function != null) {
            function.invoke();
        }
        Log.e("ControlsProviderService", "onSessionStarted: " + castSession + ",," + sessionId);
    }

    /**
     * A null callback is allowed; onSessionStarted then simply skips it.
     */
    public PhotoCastSessionListener(Function0<Unit> callback, PhotoGallery photoGallery) {
        this.callback = callback;
        this.gallery = photoGallery;
    }
}
