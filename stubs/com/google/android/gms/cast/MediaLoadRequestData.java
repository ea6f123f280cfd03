// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.MediaLoadRequestData.
// A load request for the TV: the media, whether it starts playing, where, and at what rate.
package com.google.android.gms.cast;

/**
 * A Builder that is only given media info sends autoplay TRUE, current time -1 and rate 1.0.
 * setPlaybackRate accepts 0.5 to 2.0 inclusive, so 2.0 passes and 2.5 throws. The media info is
 * never checked for null.
 */
public class MediaLoadRequestData {
    private final MediaInfo mediaInfo;
    private final Boolean autoplay;
    private final long currentTime;
    private final double playbackRate;
    private final String credentials;

    private MediaLoadRequestData(Builder builder) {
        this.mediaInfo = builder.mediaInfo;
        this.autoplay = builder.autoplay;
        this.currentTime = builder.currentTime;
        this.playbackRate = builder.playbackRate;
        this.credentials = builder.credentials;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public String getCredentials() {
        return credentials;
    }

    public static class Builder {
        private MediaInfo mediaInfo;
        private Boolean autoplay = Boolean.TRUE;
        private long currentTime = -1L;
        private double playbackRate = 1.0d;
        private String credentials;

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTimeMs) {
            this.currentTime = currentTimeMs;
            return this;
        }

        public Builder setPlaybackRate(double playbackRate) {
            if (Double.compare(playbackRate, 2.0d) > 0 || Double.compare(playbackRate, 0.5d) < 0) {
                throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            }
            this.playbackRate = playbackRate;
            return this;
        }

        public Builder setCredentials(String credentials) {
            this.credentials = credentials;
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(this);
        }
    }
}
