// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.MediaInfo.
// What the TV is told to play: the URL (content id), its type, stream type, duration and metadata.
package com.google.android.gms.cast;

/**
 * The Builder writes straight into one MediaInfo, so every build returns that same instance and a
 * later setter call changes it. Stream type starts as INVALID (-1) and duration as
 * UNKNOWN_DURATION (-1). setStreamType accepts -1 to 2 only, so 3 throws.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_INVALID = -1;
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public static final long UNKNOWN_DURATION = -1L;

    private final String contentId;
    private int streamType = STREAM_TYPE_INVALID;
    private String contentType;
    private MediaMetadata metadata;
    private long streamDuration = UNKNOWN_DURATION;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    public static class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String contentId) {
            if (contentId == null) {
                throw new IllegalArgumentException("contentId cannot be null");
            }
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            if (streamType < STREAM_TYPE_INVALID || streamType > STREAM_TYPE_LIVE) {
                throw new IllegalArgumentException("invalid stream type");
            }
            mediaInfo.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mediaInfo.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mediaInfo.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long durationMs) {
            if (durationMs < 0 && durationMs != UNKNOWN_DURATION) {
                throw new IllegalArgumentException("Invalid stream duration");
            }
            mediaInfo.streamDuration = durationMs;
            return this;
        }

        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
