/*
 * Keeps the VideosExpanded activity's cast session and options menu in step with Cast session
 * events. Started and resumed events store the session through updateSession and rebuild the menu.
 * Start failure, resume failure and end only rebuild the menu, and the remaining callbacks only
 * log. Every callback first checks that the session argument is non-null and throws if it is not.
 */
package app.cast.controls;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class CastSessionListener implements SessionManagerListener<CastSession> {

    public final VideosExpanded activity;

    public CastSessionListener(VideosExpanded activity) {

        this.activity = activity;
    }

    /**
     * Writes the session into the activity's castSession field, which the volume click handlers
     * read. invalidateOptionsMenu then asks the activity to rebuild its options menu.
     */
    public final void updateSession(CastSession castSession) {

        VideosExpanded activity = this.activity;

        activity.castSession = castSession;

        activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onApplicationConnectedff: " + castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int i) {

        Intrinsics.checkNotNullParameter(session, "p0");

        this.activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onSessionResumeFailed: " + session + ",," + i);
    }

    /**
     * Resuming, suspended, ending and starting events change no state, so the activity's
     * castSession is replaced only once a start or resume succeeds.
     */
    @Override
    public void onSessionResuming(CastSession session, String str) {

        Intrinsics.checkNotNullParameter(session, "p0");

        Intrinsics.checkNotNullParameter(str, "p1");

        Log.e("ContentValues", "onSessionSuspendedss: " + session + ",,," + str);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int i) {

        Intrinsics.checkNotNullParameter(session, "p0");

        this.activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onSessionStartFailed: " + session + ",," + i);
    }

    /**
     * An ended session only refreshes the menu, and activity.castSession keeps its last value.
     */
    @Override
    public void onSessionEnded(CastSession session, int i) {

        Intrinsics.checkNotNullParameter(session, "p0");

        this.activity.invalidateOptionsMenu();

        Log.e("ContentValues", "onSessionEnded: " + session + ",," + i);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean z) {

        Intrinsics.checkNotNullParameter(session, "p0");

        updateSession((CastSession) session);

        StringBuilder b = new StringBuilder().append("onSessionResumed: ").append(session).append(",,");

        Log.e("ContentValues", b.append(z).toString());
    }

    @Override
    public void onSessionSuspended(CastSession session, int i) {

        Intrinsics.checkNotNullParameter(session, "p0");

        Log.e("ContentValues", "onSessionSuspended: " + session + ",,," + i);
    }

    @Override
    public void onSessionEnding(CastSession session) {

        Intrinsics.checkNotNullParameter(session, "p0");

        Log.e("ContentValues", "onSessionSuspendedaa: " + session + ",,,");
    }

    @Override
    public void onSessionStarting(CastSession session) {

        Intrinsics.checkNotNullParameter(session, "p0");

        Log.e("ContentValues", "onSessionSuspendeddd: " + session);
    }

    /**
     * str is the session id, and like the session it must be non-null or the check throws.
     */
    @Override
    public void onSessionStarted(CastSession session, String str) {

        Intrinsics.checkNotNullParameter(session, "p0");

        Intrinsics.checkNotNullParameter(str, "p1");

        updateSession((CastSession) session);

        StringBuilder b = new StringBuilder().append("onSessionStarted: ").append(session).append(",,");

        Log.e("ContentValues", b.append(str).toString());
    }
}
