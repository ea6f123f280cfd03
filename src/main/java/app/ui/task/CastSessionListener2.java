/*
 * Mirrors Cast session lifecycle events into one of several activities, storing the session in its
 * castSession field and refreshing its options menu. Each onSession* override casts the Session to
 * CastSession and hands it to a handle* method that switches on kind. Starts and resumes store the
 * session, and starts in kinds 0 to 4 also notify the callback in tag; failures and endings
 * refresh the menu, and some kinds hide a layout or finish the activity. The constructor's
 * activity and tag must match kind, or a later event can throw ClassCastException.
 */
package app.ui.task;

import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.functions.CompletionCallback;
import app.functions.PermissionCallback;

import com.bumptech.glide.m_2;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import logging.Logger2;
import logging.LoggerHolder;

import java.util.Objects;

import runtime.KotlinIntrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import welterio.VideoActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

import app.activity.ActivityTask;

/**
 * Cast session listener shared by several activities; {@code kind} selects the activity
 * (0 main, 1 external, 2 music, 3 photo gallery, 4 video, otherwise expanded videos).
 * {@code tag} is a callback for kinds 0-4 and the log tag otherwise.
 */
public final class CastSessionListener2 implements SessionManagerListener {
    /**
     * Picks the branch in every handle* method; any value outside 0 to 4 takes the default branch,
     * which treats activity as VideosExpanded and tag as a String log tag.
     */
    public final int kind;
    /**
     * Cast per use: CompletionCallback for kinds 1 to 4, PermissionCallback for kind 0, String in
     * the default branch; a null callback is skipped, so start events still bind the session
     * without one.
     */
    public final Object tag;
    /**
     * Cast to the concrete activity class for kind each time an event touches the UI; being final,
     * the same reference is seen whether a branch reads the field or a local copy of it.
     */
    public final AppCompatActivity activity;

    /**
     * Stores the three values unchanged; nothing checks that kind agrees with the real types of
     * activity and tag, so a mismatch shows up only when an event reaches one of the casts.
     */
    public CastSessionListener2(Object tag, final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * Stores the session on MainActivity before invalidating its options menu, so the menu rebuild
     * requested next can read the new session; shared by handleStarted and handleResumed for kind
     * 0.
     */
    public final void bindMainActivitySession(final CastSession session) {
        final MainActivity mainActivity = (MainActivity) this.activity;
        mainActivity.castSession = session;
        mainActivity.invalidateOptionsMenu();
        final Logger2 logger = LoggerHolder.logger;
        Objects.toString(session);
        final int length = 0;
        final Object[] args = new Object[length];
        logger.getClass();
        Logger2.log(args);
    }

    /**
     * Kind 4 counterpart of bindMainActivitySession, used on start and resume: writes
     * VideoActivity.castSession first, then asks the platform to rebuild the options menu.
     */
    public final void bindVideoActivitySession(final CastSession session) {
        final VideoActivity videoActivity = (VideoActivity) this.activity;
        videoActivity.castSession = session;
        videoActivity.invalidateOptionsMenu();
        final Logger2 logger = LoggerHolder.logger;
        Objects.toString(session);
        final int length = 0;
        final Object[] args = new Object[length];
        logger.getClass();
        Logger2.log(args);
    }

    /**
     * Default-kind binder: after storing the session and invalidating the VideosExpanded menu it
     * writes an error-level log line under the String in tag, so tag must be a String for this
     * kind.
     */
    public final void bindVideosExpandedSession(final CastSession session) {
        final AppCompatActivity current = this.activity;
        ((VideosExpanded) current).castSession = session;
        ((VideosExpanded) current).invalidateOptionsMenu();
        final StringBuilder message = new StringBuilder("onApplicationConnectedff: ");
        message.append(session);
        // With a session whose toString is "S" the line reads "onApplicationConnectedff: S".
        Log.e((String) this.tag, message.toString());
    }

    /**
     * Kind 1 binder for ExternalActivity, shared by handleStarted and handleResumed; same
     * store-then-invalidate order as the other binders.
     */
    public final void bindExternalSession(final CastSession session) {
        final ExternalActivity externalActivity = (ExternalActivity) this.activity;
        externalActivity.castSession = session;
        externalActivity.invalidateOptionsMenu();
        final Logger2 logger = LoggerHolder.logger;
        Objects.toString(session);
        final int length = 0;
        final Object[] args = new Object[length];
        logger.getClass();
        Logger2.log(args);
    }

    /**
     * Kind 3 binder; it logs under the fixed tag "ControlsProviderService" instead of tag, which
     * matters because for kind 3 tag holds a CompletionCallback and casting it to String would
     * throw.
     */
    public final void bindPhotoGallerySession(final CastSession session) {
        final AppCompatActivity current = this.activity;
        ((PhotoGallery) current).castSession = session;
        ((PhotoGallery) current).invalidateOptionsMenu();
        final StringBuilder message = new StringBuilder("onApplicationConnected: ");
        message.append(session);
        Log.e("ControlsProviderService", message.toString());
    }

    /**
     * Handles onSessionResuming without changing any activity state, so the menu and castSession
     * stay as they were until handleResumed or handleResumeFailed runs. Every branch checks both
     * arguments for null first; only the default branch writes an Android log line.
     */
    public final void handleResuming(final CastSession session, final String sessionId) {
        final int kind = this.kind;
        final Object tag = this.tag;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                // Example: session printing as "S" and sessionId "abc" give "onSessionSuspendedss:
                // S,,,abc", with three commas between the two values.
                Log.e((String) tag, "onSessionSuspendedss: " + session + ",,," + sessionId);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                final Logger2 videoLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] videoArgs = new Object[length];
                videoLogger.getClass();
                Logger2.log(videoArgs);
                return;
            // Kinds 2 and 3 only perform the null checks and return, so resuming has no visible
            // effect for the music and gallery screens.
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                final Logger2 externalLogger = LoggerHolder.logger;
                session.toString();
                final int length2 = 0;
                final Object[] externalArgs = new Object[length2];
                externalLogger.getClass();
                Logger2.log(externalArgs);
                return;
            // Kind 0 runs its checks and then leaves the switch at its end, which ends the method
            // just like the return statements in the other cases.
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
        }
    }

    /**
     * Handles onSessionSuspended without touching the activity: castSession and the menu keep
     * their state until a resume or end event arrives. The reason code appears only in the default
     * branch's log line.
     */
    public final void handleSuspended(final CastSession session, final int reason) {
        final int kind = this.kind;
        final Object tag = this.tag;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // Example: session "S" and reason 2 produce "onSessionSuspended: S,,,2".
                Log.e((String) tag, "onSessionSuspended: " + session + ",,," + reason);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final Logger2 videoLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] videoArgs = new Object[length];
                videoLogger.getClass();
                Logger2.log(videoArgs);
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final Logger2 externalLogger = LoggerHolder.logger;
                session.toString();
                final int length2 = 0;
                final Object[] externalArgs = new Object[length2];
                externalLogger.getClass();
                Logger2.log(externalArgs);
                return;
            // Kinds 0, 2 and 3 share one case that only checks the session for null.
            case 0:
            case 2:
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
        }
    }

    /**
     * Handles onSessionStarting, before the session is usable; the only UI work is in kind 3, and
     * no castSession field is written here because the session is stored only once handleStarted
     * runs.
     */
    public final void handleStarting(final CastSession session) {
        final int kind = this.kind;
        final Object tag = this.tag;
        final AppCompatActivity current = this.activity;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // The default branch logs just the session here, with no id or code, since
                // starting supplies neither.
                Log.e((String) tag, "onSessionSuspendeddd: " + session);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final Logger2 videoLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] videoArgs = new Object[length];
                videoLogger.getClass();
                Logger2.log(videoArgs);
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // The gallery is checked for finishing or destroyed before posting, so a start
                // event that arrives during teardown schedules no UI work on an activity that is
                // going away.
                final PhotoGallery gallery = (PhotoGallery) current;
                if (!gallery.isFinishing() && !gallery.isDestroyed()) {
                    // runOnUiThread runs the ActivityTask built with the gallery and code 1 right
                    // away when called on the main thread, otherwise it queues it there.
                    gallery.runOnUiThread(new ActivityTask(gallery, 1));
                }
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final Logger2 externalLogger = LoggerHolder.logger;
                session.toString();
                final int length2 = 0;
                final Object[] externalArgs = new Object[length2];
                externalLogger.getClass();
                Logger2.log(externalArgs);
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
        }
    }

    /**
     * Handles a successful start: binds the session into the activity chosen by kind, then, for
     * kinds 0 to 4, reports completion through tag. The callback fires after the session is
     * stored, so code it triggers sees castSession already set.
     */
    public final void handleStarted(final CastSession session, final String sessionId) {
        final int kind = this.kind;
        final Object tag = this.tag;
        final AppCompatActivity current = this.activity;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                // The default branch logs twice: once inside bindVideosExpandedSession and again
                // here with the sessionId appended, for example "onSessionStarted: S,,abc".
                this.bindVideosExpandedSession(session);
                final StringBuilder expandedMessage = new StringBuilder("onSessionStarted: ");
                expandedMessage.append(session);
                expandedMessage.append(",,");
                expandedMessage.append(sessionId);
                Log.e((String) this.tag, expandedMessage.toString());
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                this.bindVideoActivitySession(session);
                // A null tag is allowed for kinds 1 to 4; casting null succeeds and the callback
                // call is skipped.
                final CompletionCallback videoCallback = (CompletionCallback) tag;
                if (videoCallback != null) {
                    videoCallback.onComplete();
                }
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                this.bindPhotoGallerySession(session);
                final CompletionCallback galleryCallback = (CompletionCallback) tag;
                if (galleryCallback != null) {
                    galleryCallback.onComplete();
                }
                // Gallery-only extra step after the callback: an existing castDialog is dismissed
                // once the session is running; a null dialog is skipped.
                final Dialog dialog = ((PhotoGallery) current).castDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                final StringBuilder galleryMessage = new StringBuilder("onSessionStarted: ");
                galleryMessage.append(session);
                galleryMessage.append(",,");
                galleryMessage.append(sessionId);
                Log.e("ControlsProviderService", galleryMessage.toString());
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                // Music has no bind helper, so the store-then-invalidate steps are written out
                // here and again in handleResumed.
                final MusicActivity musicActivity = (MusicActivity) current;
                musicActivity.castSession = session;
                musicActivity.invalidateOptionsMenu();
                final CompletionCallback musicCallback = (CompletionCallback) tag;
                if (musicCallback != null) {
                    musicCallback.onComplete();
                }
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                this.bindExternalSession(session);
                final CompletionCallback externalCallback = (CompletionCallback) tag;
                if (externalCallback != null) {
                    externalCallback.onComplete();
                }
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                KotlinIntrinsics.checkNotNullParameter(sessionId, "p1");
                this.bindMainActivitySession(session);
                // Kind 0 expects a PermissionCallback instead of a CompletionCallback and passes
                // true to it after the session is bound.
                final PermissionCallback mainCallback = (PermissionCallback) tag;
                if (mainCallback != null) {
                    mainCallback.onResult(true);
                }
                final Logger2 mainLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] mainArgs = new Object[length];
                mainLogger.getClass();
                Logger2.log(mainArgs);
                return;
        }
    }

    /**
     * Handles a failed start: every kind invalidates its options menu, and no castSession field is
     * written. Only the default branch and kind 3 write an Android log line with the error code,
     * in the form "onSessionStartFailed: S,,7" for session S and error 7.
     */
    public final void handleStartFailed(final CastSession session, final int error) {
        final int kind = this.kind;
        final Object tag = this.tag;
        final AppCompatActivity current = this.activity;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((VideosExpanded) current).invalidateOptionsMenu();
                final StringBuilder expandedMessage = new StringBuilder("onSessionStartFailed: ");
                expandedMessage.append(session);
                expandedMessage.append(",,");
                expandedMessage.append(error);
                Log.e((String) tag, expandedMessage.toString());
                return;
            case 4:
                // Kinds 1, 2 and 4 only refresh the menu and return, with no log output.
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((VideoActivity) current).invalidateOptionsMenu();
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // Kind 3 reads this.activity again rather than the local copy; both are the same
                // reference.
                final AppCompatActivity gallery = this.activity;
                ((PhotoGallery) gallery).invalidateOptionsMenu();
                final StringBuilder galleryMessage = new StringBuilder("onSessionStartFailed: ");
                galleryMessage.append(session);
                galleryMessage.append(",,");
                galleryMessage.append(error);
                Log.e("ControlsProviderService", galleryMessage.toString());
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((MusicActivity) current).invalidateOptionsMenu();
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((ExternalActivity) current).invalidateOptionsMenu();
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final MainActivity mainActivity = (MainActivity) current;
                mainActivity.invalidateOptionsMenu();
                final Logger2 mainLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] mainArgs = new Object[length];
                mainLogger.getClass();
                Logger2.log(mainArgs);
                return;
        }
    }

    /**
     * Same per-kind reactions as handleStartFailed but for a failed resume; every branch refreshes
     * the menu and leaves castSession untouched.
     */
    public final void handleResumeFailed(final CastSession session, final int error) {
        final int kind = this.kind;
        final Object tag = this.tag;
        final AppCompatActivity current = this.activity;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((VideosExpanded) current).invalidateOptionsMenu();
                // The default branch builds its message by string concatenation rather than a
                // StringBuilder, giving the same shape, e.g. "onSessionResumeFailed: S,,7".
                Log.e((String) tag, "onSessionResumeFailed: " + session + ",," + error);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((VideoActivity) current).invalidateOptionsMenu();
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final AppCompatActivity gallery = this.activity;
                ((PhotoGallery) gallery).invalidateOptionsMenu();
                final StringBuilder galleryMessage = new StringBuilder("onSessionResumeFailed: ");
                galleryMessage.append(session);
                galleryMessage.append(",,");
                galleryMessage.append(error);
                Log.e("ControlsProviderService", galleryMessage.toString());
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((MusicActivity) current).invalidateOptionsMenu();
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((ExternalActivity) current).invalidateOptionsMenu();
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final MainActivity mainActivity = (MainActivity) current;
                mainActivity.invalidateOptionsMenu();
                final Logger2 mainLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] mainArgs = new Object[length];
                mainLogger.getClass();
                Logger2.log(mainArgs);
                return;
        }
    }

    /**
     * Handles a resumed session with the same per-kind binding as handleStarted but notifies no
     * callback, so tag is read only as the default branch's log tag.
     */
    public final void handleResumed(final CastSession session, final boolean wasSuspended) {
        final int kind = this.kind;
        final Object tag = this.tag;
        final AppCompatActivity current = this.activity;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                this.bindVideosExpandedSession(session);
                final StringBuilder expandedMessage = new StringBuilder("onSessionResumed: ");
                expandedMessage.append(session);
                expandedMessage.append(",,");
                // wasSuspended is appended as "true" or "false", e.g. "onSessionResumed: S,,true";
                // the empty append that follows leaves the text unchanged.
                expandedMessage.append(wasSuspended);
                expandedMessage.append("");
                Log.e((String) tag, expandedMessage.toString());
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                this.bindVideoActivitySession(session);
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                this.bindPhotoGallerySession(session);
                final StringBuilder galleryMessage = new StringBuilder("onSessionResumed: ");
                galleryMessage.append(session);
                galleryMessage.append(",,");
                galleryMessage.append(wasSuspended);
                galleryMessage.append("");
                Log.e("ControlsProviderService", galleryMessage.toString());
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // Music repeats the inline store-then-invalidate from handleStarted, since it has
                // no bind helper.
                final MusicActivity musicActivity = (MusicActivity) current;
                musicActivity.castSession = session;
                musicActivity.invalidateOptionsMenu();
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                this.bindExternalSession(session);
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                this.bindMainActivitySession(session);
                final Logger2 mainLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] mainArgs = new Object[length];
                mainLogger.getClass();
                Logger2.log(mainArgs);
                return;
        }
    }

    /**
     * Handles onSessionEnding, which comes before onSessionEnded; no activity state changes here,
     * and the menu refresh and teardown wait for handleSessionEnded.
     */
    public final void handleSessionEnding(final CastSession session) {
        final int kind = this.kind;
        final Object tag = this.tag;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // Example: session "S" gives "onSessionSuspendedaa: S,,,", with nothing after the
                // commas.
                Log.e((String) tag, "onSessionSuspendedaa: " + session + ",,,");
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final Logger2 videoLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] videoArgs = new Object[length];
                videoLogger.getClass();
                Logger2.log(videoArgs);
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                return;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final Logger2 externalLogger = LoggerHolder.logger;
                session.toString();
                final int length2 = 0;
                final Object[] externalArgs = new Object[length2];
                externalLogger.getClass();
                Logger2.log(externalArgs);
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
        }
    }

    /**
     * Handles the end of a session: every kind refreshes its options menu, the default kind also
     * finishes its VideosExpanded activity and kind 3 hides a layout first. No castSession field
     * is reset here.
     */
    public final void handleSessionEnded(final CastSession session, final int error) {
        final int kind = this.kind;
        final Object tag = this.tag;
        final AppCompatActivity current = this.activity;
        switch (kind) {
            default:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((VideosExpanded) current).invalidateOptionsMenu();
                ((VideosExpanded) current).finish();
                Log.e((String) tag, "onSessionEnded: " + session + ",," + error);
                return;
            case 4:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((VideoActivity) current).invalidateOptionsMenu();
                return;
            case 3:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                final AppCompatActivity gallery = this.activity;
                // For kind 3 the gallery's binding must already be set; when it is null the method
                // throws and neither the layout, the menu nor the log is updated.
                final m_2 binding = ((PhotoGallery) gallery).binding;
                // The view in binding.g is cast to ConstraintLayout and set to visibility 8, which
                // is View.GONE, before the menu is rebuilt.
                if (binding != null) {
                    ((ConstraintLayout) binding.g).setVisibility(8);
                    ((PhotoGallery) gallery).invalidateOptionsMenu();
                    final StringBuilder galleryMessage = new StringBuilder("onSessionEnded: ");
                    galleryMessage.append(session);
                    galleryMessage.append(",,");
                    galleryMessage.append(error);
                    Log.e("ControlsProviderService", galleryMessage.toString());
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((MusicActivity) current).invalidateOptionsMenu();
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                ((ExternalActivity) current).invalidateOptionsMenu();
                return;
            case 0:
                KotlinIntrinsics.checkNotNullParameter(session, "p0");
                // Kind 0 refreshes the MainActivity menu only; its stored session is left as it
                // was.
                final MainActivity mainActivity = (MainActivity) current;
                mainActivity.invalidateOptionsMenu();
                final Logger2 mainLogger = LoggerHolder.logger;
                session.toString();
                final int length = 0;
                final Object[] mainArgs = new Object[length];
                mainLogger.getClass();
                Logger2.log(mainArgs);
                return;
        }
    }

    /**
     * Entry point for a finished session; every case casts and delegates the same way, so per-kind
     * behaviour lives only in handleSessionEnded, and a Session that is not a CastSession throws
     * ClassCastException here.
     */
    @Override
    public final void onSessionEnded(final Session session, final int error) {
        // The switch on kind does not change the result: each case performs the same cast and call
        // with the same arguments.
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleSessionEnded(expandedSession, error);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleSessionEnded(videoSession, error);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleSessionEnded(gallerySession, error);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleSessionEnded(musicSession, error);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleSessionEnded(externalSession, error);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleSessionEnded(mainSession, error);
        }
    }

    /**
     * Entry point for a session about to end; casts to CastSession and hands it to
     * handleSessionEnding in every case.
     */
    @Override
    public final void onSessionEnding(final Session session) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleSessionEnding(expandedSession);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleSessionEnding(videoSession);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleSessionEnding(gallerySession);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleSessionEnding(musicSession);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleSessionEnding(externalSession);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleSessionEnding(mainSession);
        }
    }

    /**
     * Entry point for a failed resume; the error code is passed through unchanged to
     * handleResumeFailed.
     */
    @Override
    public final void onSessionResumeFailed(final Session session, final int error) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleResumeFailed(expandedSession, error);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleResumeFailed(videoSession, error);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleResumeFailed(gallerySession, error);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleResumeFailed(musicSession, error);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleResumeFailed(externalSession, error);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleResumeFailed(mainSession, error);
        }
    }

    /**
     * Entry point for a resumed session; wasSuspended is forwarded as is to handleResumed, which
     * only logs it.
     */
    @Override
    public final void onSessionResumed(final Session session, final boolean wasSuspended) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleResumed(expandedSession, wasSuspended);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleResumed(videoSession, wasSuspended);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleResumed(gallerySession, wasSuspended);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleResumed(musicSession, wasSuspended);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleResumed(externalSession, wasSuspended);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleResumed(mainSession, wasSuspended);
        }
    }

    /**
     * Entry point for a session being resumed; the sessionId string is passed through to
     * handleResuming, where a null value is rejected.
     */
    @Override
    public final void onSessionResuming(final Session session, final String sessionId) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleResuming(expandedSession, sessionId);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleResuming(videoSession, sessionId);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleResuming(gallerySession, sessionId);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleResuming(musicSession, sessionId);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleResuming(externalSession, sessionId);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleResuming(mainSession, sessionId);
        }
    }

    /**
     * Entry point for a failed start; every case forwards the error code to handleStartFailed.
     */
    @Override
    public final void onSessionStartFailed(final Session session, final int error) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleStartFailed(expandedSession, error);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleStartFailed(videoSession, error);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleStartFailed(gallerySession, error);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleStartFailed(musicSession, error);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleStartFailed(externalSession, error);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleStartFailed(mainSession, error);
        }
    }

    /**
     * Entry point for a started session; handleStarted binds it into the activity and fires the
     * tag callback for kinds 0 to 4.
     */
    @Override
    public final void onSessionStarted(final Session session, final String sessionId) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleStarted(expandedSession, sessionId);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleStarted(videoSession, sessionId);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleStarted(gallerySession, sessionId);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleStarted(musicSession, sessionId);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleStarted(externalSession, sessionId);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleStarted(mainSession, sessionId);
        }
    }

    /**
     * Entry point for a session that is starting; handleStarting does the only UI work for kind 3.
     */
    @Override
    public final void onSessionStarting(final Session session) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleStarting(expandedSession);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleStarting(videoSession);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleStarting(gallerySession);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleStarting(musicSession);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleStarting(externalSession);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleStarting(mainSession);
        }
    }

    /**
     * Entry point for a suspended session; the reason code goes to handleSuspended, which leaves
     * activity state as it is.
     */
    @Override
    public final void onSessionSuspended(final Session session, final int reason) {
        switch (kind) {
            default:
                final CastSession expandedSession = (CastSession) session;
                handleSuspended(expandedSession, reason);
                return;
            case 4:
                final CastSession videoSession = (CastSession) session;
                handleSuspended(videoSession, reason);
                return;
            case 3:
                final CastSession gallerySession = (CastSession) session;
                handleSuspended(gallerySession, reason);
                return;
            case 2:
                final CastSession musicSession = (CastSession) session;
                handleSuspended(musicSession, reason);
                return;
            case 1:
                final CastSession externalSession = (CastSession) session;
                handleSuspended(externalSession, reason);
                return;
            case 0:
                final CastSession mainSession = (CastSession) session;
                handleSuspended(mainSession, reason);
        }
    }
}
