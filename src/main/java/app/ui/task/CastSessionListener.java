/*
 * Routes Cast session lifecycle callbacks to one of six screens, chosen by the target value fixed
 * at construction. Each SessionManagerListener override casts the Session to CastSession and
 * passes it to a unified handler. That handler switches on target and calls exactly one
 * screen-specific handler. On started and resumed events, the matching attach method stores the
 * session in the activity's castSession field and invalidates its options menu; on start-failed,
 * ended and resume-failed events, only the menu is invalidated. Music, photo and video screens
 * also run a runnable on the UI thread when a session is starting, and when it has started they
 * dismiss castDialog and show a "TV connected successfully" message.
 */
package app.ui.task;

import android.util.Log;
import android.view.View;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.ActivityTask;
import app.activity.SwitchRunnable;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.syveno.DialogClickHandler;

import app.logging.Logger2;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import welterio.VideoActivity;

/**
 * One instance serves one screen for its whole life: target and activity are final, so a different
 * screen needs its own listener. Every callback takes the same path: override, then unified
 * switch, then one screen handler.
 */
public final class CastSessionListener implements SessionManagerListener {

    // Selects the activity served: 0 main, 1 image, 2 music, 3 music expanded, 4 photo, otherwise video
    public final int target;
    /**
     * The screen that the handlers update. Every handler casts it to the class matching target, so
     * it must be an instance of that class; otherwise the first callback that casts it throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    /**
     * No checks are made here, so a mismatch between activity and target only shows up when a
     * callback arrives and a handler casts activity.
     */
    public CastSessionListener(
            AppCompatActivity activity,
            int target
    ) {
        this.target = target;
        this.activity = activity;
    }

    // ---------------------------------------------------------------------------------------------
    // Main Activity Handlers
    // ---------------------------------------------------------------------------------------------

    private void handleMainSessionStarting(CastSession session) {
        // The unified switch already sends only target 0 here, so this guard does not change
        // today's behaviour; it keeps the method inert if some other caller reaches it. The same
        // holds for every guarded screen handler below.
        if (target != 0) return;
        Logger2.log(new Object[0]);
    }

    private void handleMainSessionStarted(CastSession session, String sessionId) {
        if (target != 0) return;
        // Started and resumed share attachMainSession, so a session that reconnects reaches the
        // activity the same way a new one does.
        attachMainSession(session);
        Logger2.log(new Object[0]);
    }

    private void handleMainStartFailed(CastSession session, int error) {
        if (target != 0) return;
        // Failure does not touch castSession; the activity keeps whatever session it held before,
        // and only its menu is rebuilt.
        MainActivity act = (MainActivity) activity;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    private void handleMainSessionEnding(CastSession session) {
        if (target != 0) return;
        Logger2.log(new Object[0]);
    }

    private void handleMainSessionEnded(CastSession session, int error) {
        if (target != 0) return;
        // Ending does not clear castSession; the stale value stays until a later started or
        // resumed event overwrites it.
        MainActivity act = (MainActivity) activity;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    private void handleMainResumeFailed(CastSession session, int error) {
        if (target != 0) return;
        // Resume failure is handled like start failure: the menu is rebuilt and the stored session
        // is left as is.
        MainActivity act = (MainActivity) activity;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    private void handleMainSessionSuspended(CastSession session, int error) {
        if (target != 0) return;
        Logger2.log(new Object[0]);
    }

    private void handleMainSessionResuming(CastSession session, String sessionId) {
        if (target != 0) return;
        Logger2.log(new Object[0]);
    }

    /**
     * wasSuspended is not consulted, so a resume after suspension and a resume of an older session
     * both reattach the same way.
     */
    private void handleMainSessionResumed(CastSession session, boolean wasSuspended) {
        if (target != 0) return;
        attachMainSession(session);
        Logger2.log(new Object[0]);
    }

    /**
     * Unlike the event handlers, this method has no target check, so calling it on a listener
     * whose activity is not a MainActivity throws ClassCastException.
     */
    public final void attachMainSession(CastSession session) {
        MainActivity act = (MainActivity) activity;
        // The field is set before the menu is invalidated, so menu code that reads castSession
        // during the rebuild sees the new session rather than the old one.
        act.castSession = session;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    // ---------------------------------------------------------------------------------------------
    // Image Expanded Handlers
    // ---------------------------------------------------------------------------------------------

    private void handleImageSessionStarting(CastSession session) {
        // The image screen ignores starting, ending, suspended and resuming; only the five events
        // that change connection state touch the activity.
        if (target != 1) return;
    }

    private void handleImageSessionStarted(CastSession session, String sessionId) {
        if (target != 1) return;
        attachImageSession(session);
        // These image-screen log lines join the session's string form and the id with two commas
        // and have no effect on state.
        Log.e("ControlsProviderService", "onSessionStarted: " + session + ",," + sessionId);
    }

    private void handleImageStartFailed(CastSession session, int error) {
        if (target != 1) return;
        // Start failure only rebuilds the menu; castSession keeps its previous value.
        CostumImageExpanded act = (CostumImageExpanded) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + session + ",," + error);
    }

    private void handleImageSessionEnding(CastSession session) {
        if (target != 1) return;
    }

    private void handleImageSessionEnded(CastSession session, int error) {
        if (target != 1) return;
        // As with the main screen, the ended event leaves castSession pointing at the finished
        // session.
        CostumImageExpanded act = (CostumImageExpanded) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionEnded: " + session + ",," + error);
    }

    private void handleImageResumeFailed(CastSession session, int error) {
        if (target != 1) return;
        CostumImageExpanded act = (CostumImageExpanded) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + session + ",," + error);
    }

    private void handleImageSessionSuspended(CastSession session, int error) {
        if (target != 1) return;
    }

    private void handleImageSessionResuming(CastSession session, String sessionId) {
        if (target != 1) return;
    }

    private void handleImageSessionResumed(CastSession session, boolean wasSuspended) {
        if (target != 1) return;
        // Resumed reattaches exactly as started does; wasSuspended only appears in the log text.
        attachImageSession(session);
        Log.e("ControlsProviderService", "onSessionResumed: " + session + ",," + wasSuspended);
    }

    /**
     * Same steps as attachMainSession for the image screen, again without a target check.
     */
    public final void attachImageSession(CastSession session) {
        CostumImageExpanded act = (CostumImageExpanded) activity;
        act.castSession = session;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + session);
    }

    // ---------------------------------------------------------------------------------------------
    // Music Activity Handlers
    // ---------------------------------------------------------------------------------------------

    private void handleMusicSessionStarting(CastSession session) {
        if (target != 2) return;
        MusicActivity act = (MusicActivity) activity;
        // While the activity is finishing or destroyed, UI work would run against views that are
        // going away. So the runnable and the log line are both skipped.
        if (act.isFinishing() || act.isDestroyed()) return;
        // The runnable is built from the activity and the value 29, and its work lives in d_2.
        // runOnUiThread runs it at once when called on the UI thread and posts it otherwise.
        act.runOnUiThread(new d_2(act, 29));
        Log.e("ContentValues", "onSessionSuspendedsshh: " + session + ",,,");
    }

    private void handleMusicSessionStarted(CastSession session, String sessionId) {
        if (target != 2) return;
        MusicActivity act = (MusicActivity) activity;
        // The session is attached before the dialog closes and the message appears, so the screen
        // already holds it when the user sees the confirmation.
        attachMusicSession(session);
        // castDialog may be null; dismiss is called only on a non-null dialog.
        if (act.castDialog != null) act.castDialog.dismiss();
        // The message is anchored to the window's content root, found by android.R.id.content,
        // which every activity window has.
        DialogClickHandler
                .make(act.findViewById(android.R.id.content), "TV connected successfully")
                .show();
        Log.e("ControlsProviderService", "onSessionSuspendedssmm: session started  " + session + ",,," + sessionId);
    }

    private void handleMusicStartFailed(CastSession session, int error) {
        if (target != 2) return;
        MusicActivity act = (MusicActivity) activity;
        // Start failure rebuilds the menu only; there is no dialog handling or message on this
        // path.
        act.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionSuspendedsshh: " + session + ",,," + error);
    }

    private void handleMusicSessionEnding(CastSession session) {
        if (target != 2) return;
        Log.e("ContentValues", "onSessionSuspendedssffg: " + session + ",,,");
    }

    private void handleMusicSessionEnded(CastSession session, int error) {
        if (target != 2) return;
        MusicActivity act = (MusicActivity) activity;
        // Ending leaves castSession set; only the menu reflects the change.
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedsskk: " + session + ",,," + error);
    }

    private void handleMusicResumeFailed(CastSession session, int error) {
        if (target != 2) return;
        MusicActivity act = (MusicActivity) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedssnn: " + session + ",,," + error);
    }

    private void handleMusicSessionSuspended(CastSession session, int error) {
        // Suspension only logs; the stored session and the menu are unchanged until a resumed or
        // ended event follows.
        if (target != 2) return;
        Log.e("ContentValues", "onSessionSuspendedsstt: " + session + ",,," + error);
    }

    private void handleMusicSessionResuming(CastSession session, String sessionId) {
        if (target != 2) return;
        Log.e("ContentValues", "onSessionSuspendedssdd: " + session + ",,," + sessionId);
    }

    private void handleMusicSessionResumed(CastSession session, boolean wasSuspended) {
        if (target != 2) return;
        // Resumed reattaches but, unlike started, neither dismisses castDialog nor shows the
        // connected message.
        attachMusicSession(session);
        Log.e("ControlsProviderService", "onSessionSuspendedssjj: " + session + ",,," + wasSuspended);
    }

    /**
     * Same steps as the other attach methods for MusicActivity; it has no target check, so the
     * activity must be a MusicActivity.
     */
    public final void attachMusicSession(CastSession session) {
        MusicActivity act = (MusicActivity) activity;
        act.castSession = session;
        act.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionSuspendedssdde: on app connected " + session + ",,,");
    }

    // ---------------------------------------------------------------------------------------------
    // Music Expanded Handlers
    // ---------------------------------------------------------------------------------------------

    private void handleMusicExpandedSessionStarting(CastSession session) {
        // Like the image screen, the expanded music screen does nothing on starting, ending,
        // suspended or resuming.
        if (target != 3) return;
    }

    private void handleMusicExpandedSessionStarted(CastSession session, String sessionId) {
        if (target != 3) return;
        // Started and resumed both go through attachMusicExpandedSession.
        attachMusicExpandedSession(session);
        Log.e("ControlsProviderService", "onSessionStarted: " + session + ",," + sessionId);
    }

    private void handleMusicExpandedStartFailed(CastSession session, int error) {
        if (target != 3) return;
        // Start failure, ended and resume failure on this screen all reduce to a menu rebuild plus
        // a log line.
        MusicExpanded act = (MusicExpanded) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionStartFailed: " + session + ",," + error);
    }

    private void handleMusicExpandedSessionEnding(CastSession session) {
        if (target != 3) return;
    }

    private void handleMusicExpandedSessionEnded(CastSession session, int error) {
        if (target != 3) return;
        MusicExpanded act = (MusicExpanded) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionEnded: " + session + ",," + error);
    }

    private void handleMusicExpandedResumeFailed(CastSession session, int error) {
        if (target != 3) return;
        MusicExpanded act = (MusicExpanded) activity;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionResumeFailed: " + session + ",," + error);
    }

    private void handleMusicExpandedSessionSuspended(CastSession session, int error) {
        if (target != 3) return;
    }

    private void handleMusicExpandedSessionResuming(CastSession session, String sessionId) {
        if (target != 3) return;
    }

    private void handleMusicExpandedSessionResumed(CastSession session, boolean wasSuspended) {
        if (target != 3) return;
        attachMusicExpandedSession(session);
        Log.e("ControlsProviderService", "onSessionResumed: " + session + ",," + wasSuspended);
    }

    /**
     * Stores the session in the MusicExpanded activity and rebuilds its menu; the cast throws if
     * activity is of another class.
     */
    public final void attachMusicExpandedSession(CastSession session) {
        MusicExpanded act = (MusicExpanded) activity;
        act.castSession = session;
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onApplicationConnected: " + session);
    }

    // ---------------------------------------------------------------------------------------------
    // Photo Gallery Handlers
    // ---------------------------------------------------------------------------------------------

    private void handlePhotoSessionStarting(CastSession session) {
        if (target != 4) return;
        // The photo screen mirrors the music screen: the same finishing guard, but the runnable is
        // a SwitchRunnable built with 0.
        PhotoGallery act = (PhotoGallery) activity;
        if (act.isFinishing() || act.isDestroyed()) return;
        act.runOnUiThread(new SwitchRunnable(act, 0));
        Log.e("ControlsProviderService", "onSessionSuspendedsshh: " + session + ",,,");
    }

    private void handlePhotoSessionStarted(CastSession session, String sessionId) {
        if (target != 4) return;
        PhotoGallery act = (PhotoGallery) activity;
        // The order is the same as on the music screen: attach first, then close the dialog, then
        // show the message.
        attachPhotoSession(session);
        if (act.castDialog != null) act.castDialog.dismiss();
        DialogClickHandler
                .make(act.findViewById(android.R.id.content), "TV connected successfully")
                .show();
        Log.e("ControlsProviderService", "onSessionSuspendedssmm: session started  " + session + ",,," + sessionId);
    }

    private void handlePhotoStartFailed(CastSession session, int error) {
        if (target != 4) return;
        // Start failure rebuilds the menu only; castSession is not changed.
        PhotoGallery act = (PhotoGallery) activity;
        act.invalidateOptionsMenu();
        Log.e("ContentValues", "onSessionSuspendedsshh: " + session + ",,," + error);
    }

    private void handlePhotoSessionEnding(CastSession session) {
        if (target != 4) return;
        // Ending only logs; the view hiding happens on the ended event instead.
        Log.e("ControlsProviderService", "onSessionSuspendedssffg: " + session + ",,,");
    }

    private void handlePhotoSessionEnded(CastSession session, int error) {
        if (target != 4) return;
        // Ended is the one photo event that touches the layout. The binding field g is cast to
        // ConstraintLayout, so it must hold one, and GONE removes it from layout space before the
        // menu is rebuilt.
        PhotoGallery act = (PhotoGallery) activity;
        ((ConstraintLayout) act.binding.g).setVisibility(View.GONE);
        act.invalidateOptionsMenu();
        Log.e("ControlsProviderService", "onSessionSuspendedsskk: " + session + ",,," + error);
    }

    private void handlePhotoResumeFailed(CastSession session, int error) {
        if (target != 4) return;
        // Resume failure uses Logger2 rather than Log.e but otherwise matches start failure.
        PhotoGallery act = (PhotoGallery) activity;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    private void handlePhotoSessionSuspended(CastSession session, int error) {
        if (target != 4) return;
        Log.e("ControlsProviderService", "onSessionSuspendedsstt: " + session + ",,," + error);
    }

    private void handlePhotoSessionResuming(CastSession session, String sessionId) {
        if (target != 4) return;
        Log.e("ControlsProviderService", "onSessionSuspendedssdd: " + session + ",,," + sessionId);
    }

    private void handlePhotoSessionResumed(CastSession session, boolean wasSuspended) {
        if (target != 4) return;
        // Resumed reattaches without dismissing the dialog or showing the message.
        attachPhotoSession(session);
        Log.e("ControlsProviderService", "onSessionSuspendedssjj: " + session + ",,," + wasSuspended);
    }

    /**
     * Same steps as the other attach methods for PhotoGallery; the cast throws if activity is of
     * another class.
     */
    public final void attachPhotoSession(CastSession session) {
        PhotoGallery act = (PhotoGallery) activity;
        act.castSession = session;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    // ---------------------------------------------------------------------------------------------
    // Video Activity Handlers
    // ---------------------------------------------------------------------------------------------

    private void handleVideoSessionStarting(CastSession session) {
        // Video handlers have no target check because they are reached only through the default
        // branch, which covers every target outside 0 to 4, for example 5, 99 or -1.
        VideoActivity act = (VideoActivity) activity;
        if (act.isFinishing() || act.isDestroyed()) return;
        // The finishing guard works as on the music and photo screens; here the runnable is an
        // ActivityTask built with 0.
        act.runOnUiThread(new ActivityTask(act, 0));
    }

    private void handleVideoSessionStarted(CastSession session, String sessionId) {
        VideoActivity act = (VideoActivity) activity;
        // Attach first, then dismiss a non-null castDialog, then show the connected message on the
        // content root.
        attachVideoSession(session);
        if (act.castDialog != null) act.castDialog.dismiss();
        DialogClickHandler
                .make(act.findViewById(android.R.id.content), "TV connected successfully")
                .show();
        Logger2.log(new Object[0]);
    }

    private void handleVideoStartFailed(CastSession session, int error) {
        // Start failure rebuilds the menu only, leaving castSession as it was.
        VideoActivity act = (VideoActivity) activity;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    /**
     * Ending, suspended and resuming only log for the video screen.
     */
    private void handleVideoSessionEnding(CastSession session) {
        Logger2.log(new Object[0]);
    }

    private void handleVideoSessionEnded(CastSession session, int error) {
        VideoActivity act = (VideoActivity) activity;
        // Ended leaves castSession set and only rebuilds the menu.
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    private void handleVideoResumeFailed(CastSession session, int error) {
        VideoActivity act = (VideoActivity) activity;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    private void handleVideoSessionSuspended(CastSession session, int error) {
        Logger2.log(new Object[0]);
    }

    private void handleVideoSessionResuming(CastSession session, String sessionId) {
        Logger2.log(new Object[0]);
    }

    private void handleVideoSessionResumed(CastSession session, boolean wasSuspended) {
        // Resumed reattaches but shows no message and leaves castDialog alone.
        attachVideoSession(session);
        Logger2.log(new Object[0]);
    }

    /**
     * Same steps as the other attach methods for VideoActivity; it has no target check, so this is
     * the cast that fails when an out-of-range target is paired with a non-video activity.
     */
    public final void attachVideoSession(CastSession session) {
        VideoActivity act = (VideoActivity) activity;
        act.castSession = session;
        act.invalidateOptionsMenu();
        Logger2.log(new Object[0]);
    }

    // ---------------------------------------------------------------------------------------------
    // Unified Handlers
    // ---------------------------------------------------------------------------------------------

    public final void handleSessionStarting(CastSession session) {
        // Example dispatch: with target 2 this calls handleMusicSessionStarting. With target 9 the
        // default branch calls handleVideoSessionStarting, which casts activity to VideoActivity.
        switch (target) {
            case 0: handleMainSessionStarting(session); break;
            case 1: handleImageSessionStarting(session); break;
            case 2: handleMusicSessionStarting(session); break;
            case 3: handleMusicExpandedSessionStarting(session); break;
            case 4: handlePhotoSessionStarting(session); break;
            default: handleVideoSessionStarting(session); break;
        }
    }

    public final void handleSessionStarted(CastSession session, String sessionId) {
        // Every unified handler uses the same six-way switch, so adding a screen means adding a
        // case to each of the nine switches.
        switch (target) {
            case 0: handleMainSessionStarted(session, sessionId); break;
            case 1: handleImageSessionStarted(session, sessionId); break;
            case 2: handleMusicSessionStarted(session, sessionId); break;
            case 3: handleMusicExpandedSessionStarted(session, sessionId); break;
            case 4: handlePhotoSessionStarted(session, sessionId); break;
            default: handleVideoSessionStarted(session, sessionId); break;
        }
    }

    public final void handleStartFailed(CastSession session, int error) {
        // The error code is passed through unchanged; handlers put it only into log text.
        switch (target) {
            case 0: handleMainStartFailed(session, error); break;
            case 1: handleImageStartFailed(session, error); break;
            case 2: handleMusicStartFailed(session, error); break;
            case 3: handleMusicExpandedStartFailed(session, error); break;
            case 4: handlePhotoStartFailed(session, error); break;
            default: handleVideoStartFailed(session, error); break;
        }
    }

    public final void handleSessionEnding(CastSession session) {
        // For targets 1 and 3 this reaches a handler that only checks target and returns.
        switch (target) {
            case 0: handleMainSessionEnding(session); break;
            case 1: handleImageSessionEnding(session); break;
            case 2: handleMusicSessionEnding(session); break;
            case 3: handleMusicExpandedSessionEnding(session); break;
            case 4: handlePhotoSessionEnding(session); break;
            default: handleVideoSessionEnding(session); break;
        }
    }

    public final void handleSessionEnded(CastSession session, int reason) {
        // For target 4 this path hides the photo screen's binding view; other screens only rebuild
        // the menu.
        switch (target) {
            case 0: handleMainSessionEnded(session, reason); break;
            case 1: handleImageSessionEnded(session, reason); break;
            case 2: handleMusicSessionEnded(session, reason); break;
            case 3: handleMusicExpandedSessionEnded(session, reason); break;
            case 4: handlePhotoSessionEnded(session, reason); break;
            default: handleVideoSessionEnded(session, reason); break;
        }
    }

    public final void handleResumeFailed(CastSession session, int error) {
        // As with start failure, only the menu is rebuilt on every screen.
        switch (target) {
            case 0: handleMainResumeFailed(session, error); break;
            case 1: handleImageResumeFailed(session, error); break;
            case 2: handleMusicResumeFailed(session, error); break;
            case 3: handleMusicExpandedResumeFailed(session, error); break;
            case 4: handlePhotoResumeFailed(session, error); break;
            default: handleVideoResumeFailed(session, error); break;
        }
    }

    public final void handleSessionSuspended(CastSession session, int reason) {
        // The reason code only reaches log text; no screen changes state on suspension.
        switch (target) {
            case 0: handleMainSessionSuspended(session, reason); break;
            case 1: handleImageSessionSuspended(session, reason); break;
            case 2: handleMusicSessionSuspended(session, reason); break;
            case 3: handleMusicExpandedSessionSuspended(session, reason); break;
            case 4: handlePhotoSessionSuspended(session, reason); break;
            default: handleVideoSessionSuspended(session, reason); break;
        }
    }

    public final void handleSessionResuming(CastSession session, String sessionId) {
        // No screen changes state on resuming; the work happens on resumed.
        switch (target) {
            case 0: handleMainSessionResuming(session, sessionId); break;
            case 1: handleImageSessionResuming(session, sessionId); break;
            case 2: handleMusicSessionResuming(session, sessionId); break;
            case 3: handleMusicExpandedSessionResuming(session, sessionId); break;
            case 4: handlePhotoSessionResuming(session, sessionId); break;
            default: handleVideoSessionResuming(session, sessionId); break;
        }
    }

    public final void handleSessionResumed(CastSession session, boolean wasSuspended) {
        // Every screen reattaches the session on this path, the same as on started.
        switch (target) {
            case 0: handleMainSessionResumed(session, wasSuspended); break;
            case 1: handleImageSessionResumed(session, wasSuspended); break;
            case 2: handleMusicSessionResumed(session, wasSuspended); break;
            case 3: handleMusicExpandedSessionResumed(session, wasSuspended); break;
            case 4: handlePhotoSessionResumed(session, wasSuspended); break;
            default: handleVideoSessionResumed(session, wasSuspended); break;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // SessionManagerListener overrides
    // ---------------------------------------------------------------------------------------------

    @Override
    public final void onSessionStarting(Session session) {
        // The raw SessionManagerListener hands over a Session, and the cast assumes each delivered
        // session is a CastSession. Any other subclass would throw ClassCastException before a
        // handler runs.
        handleSessionStarting((CastSession) session);
    }

    @Override
    public final void onSessionStarted(Session session, String id) {
        // The session id goes to the started handlers, which use it only in log text.
        handleSessionStarted((CastSession) session, id);
    }

    @Override
    public final void onSessionStartFailed(Session session, int error) {
        // Same CastSession cast; the error code goes to handleStartFailed.
        handleStartFailed((CastSession) session, error);
    }

    @Override
    public final void onSessionEnding(Session session) {
        // Same cast, then on to the ending dispatch.
        handleSessionEnding((CastSession) session);
    }

    @Override
    public final void onSessionEnded(Session session, int reason) {
        // The reason reaches handlers only for logging.
        handleSessionEnded((CastSession) session, reason);
    }

    @Override
    public final void onSessionResumeFailed(Session session, int error) {
        // Same cast and dispatch pattern for resume failure.
        handleResumeFailed((CastSession) session, error);
    }

    @Override
    public final void onSessionSuspended(Session session, int reason) {
        // Same cast; suspension changes no screen state.
        handleSessionSuspended((CastSession) session, reason);
    }

    @Override
    public final void onSessionResuming(Session session, String id) {
        // Same cast; the id is used only in log text.
        handleSessionResuming((CastSession) session, id);
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        // wasSuspended is forwarded but changes no screen's behaviour; every resumed handler
        // reattaches the session.
        handleSessionResumed((CastSession) session, wasSuspended);
    }
}
