// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.media.uicontroller.UIMediaController.
// Binds an activity's views to the current CastSession's RemoteMediaClient: metadata texts, seek
// and progress bars, play/pause toggle, loading indicator, visibility, image, times, rewind,
// forward and mute. It listens to the SessionManager, so bound views follow sessions that start
// and end, and the TV's media status and progress.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public class UIMediaController implements SessionManagerListener<CastSession> {
    private final Activity activity;
    private final List<UIController> uiControllers = new ArrayList<>();
    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            for (UIController controller : new ArrayList<>(uiControllers)) {
                controller.onMediaStatusUpdated();
            }
        }

        @Override
        public void onMetadataUpdated() {
            onStatusUpdated();
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            for (UIController controller : new ArrayList<>(uiControllers)) {
                controller.onSendingRemoteMediaRequest();
            }
        }
    };
    private SessionManager sessionManager;
    private CastSession castSession;
    private RemoteMediaClient remoteMediaClient;

    public UIMediaController(Activity activity) {
        this.activity = activity;
        CastContext castContext;
        try {
            castContext = CastContext.getSharedInstance(activity);
        } catch (RuntimeException notAttachedYet) {
            // an activity still being constructed has no context: this controller binds nothing
            castContext = null;
        }
        if (castContext != null) {
            sessionManager = castContext.getSessionManager();
            sessionManager.addSessionManagerListener(this, CastSession.class);
            attach(sessionManager.getCurrentCastSession());
        }
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** True while a connected session's client drives the bound views. */
    public boolean isActive() {
        return remoteMediaClient != null;
    }

    /** Stops following sessions and lets go of the bound views. */
    public void dispose() {
        detach();
        uiControllers.clear();
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(this, CastSession.class);
            sessionManager = null;
        }
    }

    public void bindViewToUIController(View view, UIController uiController) {
        uiControllers.add(uiController);
        if (castSession != null && remoteMediaClient != null) {
            uiController.onSessionConnected(castSession);
            uiController.onMediaStatusUpdated();
        }
    }

    public void bindTextViewToMetadataOfCurrentItem(TextView view, String key) {
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                MediaMetadata metadata = metadataOf(client);
                if (metadata != null && metadata.getString(key) != null) {
                    view.setText(metadata.getString(key));
                }
            }
        });
    }

    /** Shows the first of subtitle, artist, album artist and album title that the item has. */
    public void bindTextViewToSmartSubtitle(TextView view) {
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                MediaMetadata metadata = metadataOf(client);
                if (metadata == null) {
                    return;
                }
                for (String key : new String[]{MediaMetadata.KEY_SUBTITLE, MediaMetadata.KEY_ARTIST,
                        MediaMetadata.KEY_ALBUM_ARTIST, MediaMetadata.KEY_ALBUM_TITLE}) {
                    if (metadata.getString(key) != null) {
                        view.setText(metadata.getString(key));
                        return;
                    }
                }
            }
        });
    }

    public void bindSeekBar(CastSeekBar castSeekBar, long progressUpdateIntervalMs) {
        bindSeekBar((SeekBar) castSeekBar, progressUpdateIntervalMs);
    }

    /** The seek bar follows the stream position; dragging it seeks the TV. */
    public void bindSeekBar(SeekBar seekBar, long progressUpdateIntervalMs) {
        ProgressController controller = new ProgressController(seekBar, progressUpdateIntervalMs);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                controller.tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                controller.tracking = false;
                if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                    remoteMediaClient.seek(bar.getProgress());
                }
            }
        });
        bindViewToUIController(seekBar, controller);
    }

    public void bindProgressBar(ProgressBar view, long progressUpdateIntervalMs) {
        bindViewToUIController(view, new ProgressController(view, progressUpdateIntervalMs));
    }

    /** Shows pause (or stop, for a live stream) while playing and play while paused; a tap toggles. */
    public void bindImageViewToPlayPauseToggle(ImageView view, Drawable playDrawable, Drawable pauseDrawable,
                                               Drawable stopDrawable, View loadingIndicator, boolean hideWhileLoading) {
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null) {
                remoteMediaClient.togglePlayback();
            }
        });
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                boolean loading = client != null && client.isBuffering();
                if (loadingIndicator != null) {
                    loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
                view.setVisibility(loading && hideWhileLoading ? View.INVISIBLE : View.VISIBLE);
                view.setEnabled(client != null && client.hasMediaSession());
                if (client != null && client.isPlaying()) {
                    view.setImageDrawable(client.isLiveStream() && stopDrawable != null ? stopDrawable : pauseDrawable);
                } else if (!loading) {
                    view.setImageDrawable(playDrawable);
                }
            }
        });
    }

    public void bindViewToLoadingIndicator(View view) {
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                view.setVisibility(client != null && client.isBuffering() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** The view shows while the TV has a media session, otherwise it takes invisibleState. */
    public void bindViewVisibilityToMediaSession(View view, int invisibleState) {
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                view.setVisibility(client != null && client.hasMediaSession() ? View.VISIBLE : invisibleState);
            }
        });
    }

    /**
     * imageHints is ignored and the first image of the metadata is always shown, whereas the Cast
     * SDK hands the hints to the app's ImagePicker to choose among the item's images.
     */
    public void bindImageViewToImageOfCurrentItem(ImageView view, ImageHints imageHints, int placeholderResId) {
        bindViewToUIController(view, new ImageController(view, placeholderResId, null));
    }

    public void bindImageViewToImageOfCurrentItem(ImageView view, ImageHints imageHints, View placeholderView) {
        bindViewToUIController(view, new ImageController(view, 0, placeholderView));
    }

    /**
     * updateWhileScrubbing is ignored, so the text keeps showing the stream position while a bound
     * seek bar is dragged. Given true, the Cast SDK shows the dragged position instead.
     */
    public void bindTextViewToStreamPosition(TextView view, boolean updateWhileScrubbing) {
        bindViewToUIController(view, new TimeController(view, false));
    }

    public void bindTextViewToStreamDuration(TextView view) {
        bindViewToUIController(view, new TimeController(view, true));
    }

    public void bindViewToRewind(View view, long skipStepMs) {
        bindViewToSkip(view, -skipStepMs);
    }

    public void bindViewToForward(View view, long skipStepMs) {
        bindViewToSkip(view, skipStepMs);
    }

    private void bindViewToSkip(View view, long stepMs) {
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.seek(remoteMediaClient.getApproximateStreamPosition() + stepMs);
            }
        });
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                view.setEnabled(client != null && client.hasMediaSession() && !client.isLiveStream());
            }
        });
    }

    /** A tap mutes or unmutes the stream; the view is selected while muted. */
    public void bindImageViewToMuteToggle(ImageView view) {
        view.setOnClickListener(v -> {
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                remoteMediaClient.setStreamMute(!remoteMediaClient.getMediaStatus().isMute());
            }
        });
        bindViewToUIController(view, new ViewController() {
            @Override
            void update(RemoteMediaClient client) {
                boolean active = client != null && client.hasMediaSession();
                view.setEnabled(active);
                view.setSelected(active && client.getMediaStatus().isMute());
            }
        });
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        attach(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        detach();
    }

    @Override
    public void onSessionEnding(CastSession session) {
        detach();
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        detach();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        attach(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        detach();
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }

    private void attach(CastSession session) {
        if (session == null || !session.isConnected() || session.getRemoteMediaClient() == remoteMediaClient) {
            return;
        }
        detach();
        castSession = session;
        remoteMediaClient = session.getRemoteMediaClient();
        remoteMediaClient.registerCallback(statusCallback);
        for (UIController controller : new ArrayList<>(uiControllers)) {
            controller.onSessionConnected(session);
        }
        statusCallback.onStatusUpdated();
    }

    private void detach() {
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.unregisterCallback(statusCallback);
        for (UIController controller : new ArrayList<>(uiControllers)) {
            controller.onSessionEnded();
        }
        castSession = null;
        remoteMediaClient = null;
    }

    private static MediaMetadata metadataOf(RemoteMediaClient client) {
        MediaInfo mediaInfo = client == null ? null : client.getMediaInfo();
        return mediaInfo == null ? null : mediaInfo.getMetadata();
    }

    /** A bound view, redrawn from the client (null when no session) on every change. */
    private abstract static class ViewController extends UIController {
        abstract void update(RemoteMediaClient client);

        @Override
        public void onMediaStatusUpdated() {
            update(getRemoteMediaClient());
        }

        @Override
        public void onSessionConnected(CastSession castSession) {
            super.onSessionConnected(castSession);
            update(getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded() {
            super.onSessionEnded();
            update(null);
        }
    }

    /** A view that also follows the stream's progress, reported every period. */
    private abstract static class ProgressViewController extends ViewController implements RemoteMediaClient.ProgressListener {
        private final long periodMs;

        ProgressViewController(long periodMs) {
            this.periodMs = periodMs;
        }

        @Override
        void update(RemoteMediaClient client) {
            boolean active = client != null && client.hasMediaSession();
            onProgressUpdated(active ? client.getApproximateStreamPosition() : 0L, active ? client.getStreamDuration() : 0L);
        }

        @Override
        public void onSessionConnected(CastSession castSession) {
            super.onSessionConnected(castSession);
            if (getRemoteMediaClient() != null) {
                getRemoteMediaClient().addProgressListener(this, periodMs);
            }
        }

        @Override
        public void onSessionEnded() {
            if (getRemoteMediaClient() != null) {
                getRemoteMediaClient().removeProgressListener(this);
            }
            super.onSessionEnded();
        }
    }

    /** A progress or seek bar: max is the duration in ms (0 when unknown), progress the position. */
    private static final class ProgressController extends ProgressViewController {
        private final ProgressBar bar;
        boolean tracking;

        ProgressController(ProgressBar bar, long periodMs) {
            super(periodMs);
            this.bar = bar;
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            if (tracking) {
                return;
            }
            bar.setMax(durationMs > 0 ? (int) durationMs : 0);
            bar.setProgress(durationMs > 0 ? (int) progressMs : 0);
            bar.setEnabled(durationMs > 0);
        }
    }

    /** A stream position or duration text, as h:mm:ss or mm:ss. */
    private final class TimeController extends ProgressViewController {
        private final TextView view;
        private final boolean duration;

        TimeController(TextView view, boolean duration) {
            super(1000L);
            this.view = view;
            this.duration = duration;
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            long ms = duration ? durationMs : progressMs;
            if (duration && durationMs < 0) {
                view.setText(activity.getString(R.string.cast_stub_unknown_time));
            } else {
                view.setText(DateUtils.formatElapsedTime(Math.max(0L, ms) / 1000L));
            }
        }
    }

    /** The first image of the current item's metadata, loaded into the view. */
    private static final class ImageController extends ViewController {
        private final ImageView view;
        private final int placeholderResId;
        private final View placeholderView;
        private Uri shownUri;

        ImageController(ImageView view, int placeholderResId, View placeholderView) {
            this.view = view;
            this.placeholderResId = placeholderResId;
            this.placeholderView = placeholderView;
        }

        @Override
        void update(RemoteMediaClient client) {
            MediaMetadata metadata = metadataOf(client);
            List<WebImage> images = metadata == null ? null : metadata.getImages();
            Uri uri = images == null || images.isEmpty() ? null : images.get(0).getUrl();
            if (placeholderView != null && placeholderView != view) {
                placeholderView.setVisibility(uri == null ? View.VISIBLE : View.INVISIBLE);
            }
            if (uri == null) {
                shownUri = null;
                if (placeholderResId != 0) {
                    view.setImageResource(placeholderResId);
                }
            } else if (!uri.equals(shownUri)) {
                shownUri = uri;
                if (placeholderResId != 0) {
                    Glide.with(view.getContext().getApplicationContext()).load(uri).placeholder(placeholderResId).error(placeholderResId).into(view);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(uri).into(view);
                }
            }
        }
    }
}
