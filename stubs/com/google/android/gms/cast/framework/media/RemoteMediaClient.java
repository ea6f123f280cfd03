// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.media.RemoteMediaClient.
// Plays media on the TV of a connected CastSession. load() fetches the loaded URL over HTTP on a
// background thread as a TV would (a GET; a Range request for video/audio) and logs the answer with
// tag "CastTV" (status, content type, bytes); then, on the main thread, the TV's media status
// (player state, position, duration from MediaInfo.getStreamDuration(), else read from the fetched
// MP4 or MP3 as a TV does (the 'mvhd' box, the first frame header), else unknown) is reported
// to the callbacks and progress listeners. play, pause, stop, seek, volume and mute act on that
// status; a stream with a known duration ends (IDLE/FINISHED) when its position reaches it.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import mediastore.MediaStoreProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This stub plays one loaded item at a time. Unlike the Cast SDK's client, its commands return
 * nothing rather than a PendingResult, and it offers no queue, custom data or media-error
 * reporting.
 */
public class RemoteMediaClient {
    private static final String TAG = "CastTV";
    /** The TV reports progress no faster than this. */
    private static final long MIN_PROGRESS_PERIOD_MS = 100L;

    private final String tvName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private final Map<ProgressListener, ProgressTicker> progressListeners = new LinkedHashMap<>();
    private final Runnable endOfMedia = this::onEndOfMedia;
    private MediaStatus mediaStatus;
    private long anchorTime;
    private double streamVolume = 1.0d;
    private boolean streamMute;
    private int loadSequence;
    private boolean released;

    /** Stand-in wiring: CastSession creates its client when it connects to the TV. */
    public RemoteMediaClient(CastDevice device) {
        this.tvName = device.getFriendlyName();
    }

    /** Stand-in wiring: the session ended, so the TV no longer answers this client. */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The Cast SDK's Callback has more hooks than these three, among them queue, preload and
     * ad-break status. A subclass that overrides one of those does not compile against this stub.
     */
    public abstract static class Callback {
        public Callback() {
        }

        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        ProgressTicker ticker = new ProgressTicker(listener, Math.max(periodMs, MIN_PROGRESS_PERIOD_MS));
        progressListeners.put(listener, ticker);
        ticker.start();
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        ProgressTicker ticker = progressListeners.remove(listener);
        if (ticker != null) {
            handler.removeCallbacks(ticker);
        }
    }

    public void load(MediaInfo mediaInfo) {
        load(mediaInfo, true, 0L);
    }

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoplay).setCurrentTime(playPosition).build());
    }

    /**
     * Nothing is returned here, where the Cast SDK gives a PendingResult for the load. A refused
     * load is only logged, and a failed fetch shows only as an IDLE status with IDLE_REASON_ERROR
     * once onLoaded runs.
     */
    public void load(MediaLoadRequestData request) {
        final MediaInfo mediaInfo = request.getMediaInfo();
        if (released || mediaInfo == null) {
            Log.w(TAG, tvName + ": load refused: " + (released ? "session ended" : "no media info"));
            return;
        }
        final int sequence = ++loadSequence;
        final boolean autoplay = request.getAutoplay() == null || request.getAutoplay();
        final long startPosition = Math.max(0L, request.getCurrentTime());
        final double rate = request.getPlaybackRate();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onSendingRemoteMediaRequest();
        }
        Log.i(TAG, tvName + ": load " + mediaInfo.getContentId() + " (" + mediaInfo.getContentType() + ")");
        Thread loader = new Thread(() -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int status = fetch(mediaInfo, body);
            MediaInfo played = withMediaDuration(mediaInfo, body.toByteArray());
            handler.post(() -> onLoaded(sequence, played, status, autoplay, startPosition, rate));
        }, "CastTV-load");
        loader.setDaemon(true);
        loader.start();
    }

    /**
     * A TV learns the length of the media from the media itself when the sender gives none: the MP4 'mvhd' box holds
     * the duration in units of its time scale; an MP3's first frame header gives it (the MediaStore stand-in's code).
     */
    private static MediaInfo withMediaDuration(MediaInfo mediaInfo, byte[] media) {
        if (mediaInfo.getStreamDuration() != MediaInfo.UNKNOWN_DURATION) {
            return mediaInfo;
        }
        Long durationMs = null;
        for (int i = 4; i + 32 <= media.length && durationMs == null; i++) {
            if (media[i] == 'm' && media[i + 1] == 'v' && media[i + 2] == 'h' && media[i + 3] == 'd') {
                java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(media, i + 4, media.length - i - 4);
                boolean version1 = box.get() == 1;
                box.position(box.position() + 3 + (version1 ? 16 : 8));
                long timescale = box.getInt() & 0xFFFFFFFFL;
                long duration = version1 ? box.getLong() : box.getInt() & 0xFFFFFFFFL;
                if (timescale <= 0) {
                    return mediaInfo;
                }
                durationMs = duration * 1000 / timescale;
            }
        }
        if (durationMs == null && mediaInfo.getContentId().toLowerCase(Locale.ROOT).endsWith(".mp3")) {
            durationMs = MediaStoreProvider.mp3DurationMs(media, media.length,
                    Arrays.copyOfRange(media, Math.max(0, media.length - 128), media.length));
        }
        return durationMs == null ? mediaInfo : new MediaInfo.Builder(mediaInfo.getContentId()).setStreamType(mediaInfo.getStreamType())
                .setContentType(mediaInfo.getContentType()).setMetadata(mediaInfo.getMetadata())
                .setStreamDuration(durationMs).build();
    }

    /** Fetches the media as the TV does and logs the answer; returns the HTTP status or -1. */
    private int fetch(MediaInfo mediaInfo, ByteArrayOutputStream body) {
        String url = mediaInfo.getContentId();
        String type = mediaInfo.getContentType() == null ? "" : mediaInfo.getContentType();
        HttpURLConnection connection = null;
        try {
            // As a browser does, characters a URL may not hold raw (a space) are percent-encoded.
            URL raw = new URL(url);
            connection = (HttpURLConnection) new java.net.URI(raw.getProtocol(), null, raw.getHost(), raw.getPort(),
                    raw.getPath(), raw.getQuery(), null).toURL().openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (type.startsWith("video") || type.startsWith("audio")) {
                connection.setRequestProperty("Range", "bytes=0-");
            }
            int status = connection.getResponseCode();
            long bytes = 0;
            try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                if (in != null) {
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes += n;
                        if (status < 300) {
                            body.write(buffer, 0, n);
                        }
                    }
                }
            }
            Log.i(TAG, tvName + ": GET " + url + " -> " + status + ", " + connection.getContentType() + ", " + bytes + " bytes");
            return status;
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            Log.w(TAG, tvName + ": GET " + url + " failed: " + e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void onLoaded(int sequence, MediaInfo mediaInfo, int status, boolean autoplay, long startPosition, double rate) {
        if (released || sequence != loadSequence) {
            return;
        }
        if (status >= 200 && status < 300) {
            setStatus(mediaInfo, autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                    MediaStatus.IDLE_REASON_NONE, startPosition, rate, true);
        } else {
            Log.w(TAG, tvName + ": cannot play " + mediaInfo.getContentId());
            setStatus(mediaInfo, MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_ERROR, 0L, rate, true);
        }
    }

    public void play() {
        if (checkMediaSession("play")) {
            setPlayerState(MediaStatus.PLAYER_STATE_PLAYING, getApproximateStreamPosition());
        }
    }

    public void pause() {
        if (checkMediaSession("pause")) {
            setPlayerState(MediaStatus.PLAYER_STATE_PAUSED, getApproximateStreamPosition());
        }
    }

    public void togglePlayback() {
        if (isPlaying() || isBuffering()) {
            pause();
        } else {
            play();
        }
    }

    public void stop() {
        if (checkMediaSession("stop")) {
            Log.i(TAG, tvName + ": stop");
            setStatus(mediaStatus.getMediaInfo(), MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_CANCELED,
                    getApproximateStreamPosition(), mediaStatus.getPlaybackRate(), false);
        }
    }

    public void seek(long position) {
        if (checkMediaSession("seek")) {
            long duration = getStreamDuration();
            long target = Math.max(0L, duration > 0 ? Math.min(position, duration) : position);
            Log.i(TAG, tvName + ": seek to " + target + " ms");
            setPlayerState(mediaStatus.getPlayerState(), target);
        }
    }

    public void setStreamVolume(double volume) {
        if (Double.isInfinite(volume) || Double.isNaN(volume) || volume < 0.0d || volume > 1.0d) {
            throw new IllegalArgumentException("Volume cannot be " + volume);
        }
        if (checkMediaSession("set stream volume")) {
            streamVolume = volume;
            Log.i(TAG, tvName + ": stream volume " + volume);
            setPlayerState(mediaStatus.getPlayerState(), getApproximateStreamPosition());
        }
    }

    public void setStreamMute(boolean mute) {
        if (checkMediaSession("set stream mute")) {
            streamMute = mute;
            Log.i(TAG, tvName + ": stream mute " + mute);
            setPlayerState(mediaStatus.getPlayerState(), getApproximateStreamPosition());
        }
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.getMediaInfo();
    }

    public int getPlayerState() {
        return mediaStatus == null ? MediaStatus.PLAYER_STATE_UNKNOWN : mediaStatus.getPlayerState();
    }

    public int getIdleReason() {
        return mediaStatus == null ? MediaStatus.IDLE_REASON_NONE : mediaStatus.getIdleReason();
    }

    public boolean isPlaying() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        int state = getPlayerState();
        return state == MediaStatus.PLAYER_STATE_BUFFERING || state == MediaStatus.PLAYER_STATE_LOADING;
    }

    public boolean isLiveStream() {
        MediaInfo mediaInfo = getMediaInfo();
        return mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public boolean hasMediaSession() {
        return isPlaying() || isPaused() || isBuffering();
    }

    /** The stream duration in ms as the media info gives it (MediaInfo.UNKNOWN_DURATION when not), 0 with no media. */
    public long getStreamDuration() {
        MediaInfo mediaInfo = getMediaInfo();
        return mediaInfo == null ? 0L : mediaInfo.getStreamDuration();
    }

    /** The position in ms: the last reported one, moved on by the time played since. */
    public long getApproximateStreamPosition() {
        if (mediaStatus == null) {
            return 0L;
        }
        long position = mediaStatus.getStreamPosition();
        if (isPlaying() && mediaStatus.getMediaInfo().getStreamType() != MediaInfo.STREAM_TYPE_NONE) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorTime) * mediaStatus.getPlaybackRate());
        }
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private boolean checkMediaSession(String command) {
        if (!released && hasMediaSession()) {
            return true;
        }
        Log.w(TAG, tvName + ": " + command + " refused: no media session");
        return false;
    }

    private void setPlayerState(int playerState, long position) {
        setStatus(mediaStatus.getMediaInfo(), playerState, MediaStatus.IDLE_REASON_NONE, position, mediaStatus.getPlaybackRate(), false);
    }

    /** The TV reports a new status: callbacks hear it, then the progress listeners. */
    private void setStatus(MediaInfo mediaInfo, int playerState, int idleReason, long position, double rate, boolean newMedia) {
        mediaStatus = new MediaStatus(mediaInfo, playerState, idleReason, position, rate, streamVolume, streamMute);
        anchorTime = SystemClock.elapsedRealtime();
        handler.removeCallbacks(endOfMedia);
        long duration = mediaInfo.getStreamDuration();
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING && duration > 0 && mediaInfo.getStreamType() != MediaInfo.STREAM_TYPE_NONE) {
            handler.postDelayed(endOfMedia, (long) (Math.max(0L, duration - position) / rate));
        }
        Log.i(TAG, tvName + ": status " + stateName(playerState) + " at " + position + " ms of " + duration);
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (newMedia) {
                callback.onMetadataUpdated();
            }
            callback.onStatusUpdated();
        }
        boolean active = hasMediaSession();
        for (ProgressTicker ticker : new ArrayList<>(progressListeners.values())) {
            ticker.listener.onProgressUpdated(active ? getApproximateStreamPosition() : 0L, active ? getStreamDuration() : 0L);
            ticker.start();
        }
    }

    private void onEndOfMedia() {
        long duration = getStreamDuration();
        for (ProgressTicker ticker : new ArrayList<>(progressListeners.values())) {
            ticker.listener.onProgressUpdated(duration, duration);
        }
        Log.i(TAG, tvName + ": finished " + getMediaInfo().getContentId());
        setStatus(mediaStatus.getMediaInfo(), MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED,
                duration, mediaStatus.getPlaybackRate(), false);
    }

    private static String stateName(int playerState) {
        switch (playerState) {
            case MediaStatus.PLAYER_STATE_IDLE:
                return "IDLE";
            case MediaStatus.PLAYER_STATE_PLAYING:
                return "PLAYING";
            case MediaStatus.PLAYER_STATE_PAUSED:
                return "PAUSED";
            case MediaStatus.PLAYER_STATE_BUFFERING:
                return "BUFFERING";
            case MediaStatus.PLAYER_STATE_LOADING:
                return "LOADING";
            default:
                return "UNKNOWN";
        }
    }

    /** Reports progress to one listener every period while there is a media session. */
    private final class ProgressTicker implements Runnable {
        final ProgressListener listener;
        final long periodMs;

        ProgressTicker(ProgressListener listener, long periodMs) {
            this.listener = listener;
            this.periodMs = periodMs;
        }

        void start() {
            handler.removeCallbacks(this);
            if (!released && hasMediaSession()) {
                handler.postDelayed(this, periodMs);
            }
        }

        @Override
        public void run() {
            if (released || progressListeners.get(listener) != this || !hasMediaSession()) {
                return;
            }
            listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
            handler.postDelayed(this, periodMs);
        }
    }
}
