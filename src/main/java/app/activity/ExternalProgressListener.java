/*
 * Watches cast playback progress for ExternalControlActivity and restarts the same media once it
 * has played to the end. The activity's playbackStarted flag is shared with this listener and
 * works as a latch. A progress of 0 sets it, and reaching the end clears it before the reload, so
 * repeated updates at the end position reload only once. The reload builds photo or video media
 * info from mediaTitle according to mediaType, and loads it with autoplay from time 0.
 */
package app.activity;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import cast.volume.CastMediaHelper;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalControlActivity;

public final class ExternalProgressListener implements RemoteMediaClient.ProgressListener {
    public final ExternalControlActivity activity;
    public final String mediaTitle;
    public final RemoteMediaClient remoteClient;
    public final String mediaType;

    public ExternalProgressListener(ExternalControlActivity activity, String mediaTitle,
                                    RemoteMediaClient remoteClient, String mediaType) {
        this.activity = activity;
        this.mediaTitle = mediaTitle;
        this.remoteClient = remoteClient;
        this.mediaType = mediaType;
    }

    @Override
    public final void onProgressUpdated(long progress, long duration) {
        int i = ExternalControlActivity.staticInitMarker;
        ExternalControlActivity activity = this.activity;
        h8.d0_2.f(activity, "this$0");
        // Arms the latch; until some update reports 0, the end check below never fires.
        if (progress == 0) {
            activity.playbackStarted = true;
        }
        ExternalControlActivity externalControlActivity = this.activity;
        // When playback reaches the end, reload the media from the start.
        if (duration == progress && externalControlActivity.playbackStarted) {
            // Cleared first so that further updates at the end position do not reload again.
            externalControlActivity.playbackStarted = false;
            String str = this.mediaTitle;
            // Without a title nothing is reloaded, even though the latch has already been cleared.
            if (str != null) {
                RemoteMediaClient remoteMediaClient = this.remoteClient;
                remoteMediaClient.registerCallback(new NoOpStatusCallback());
                String str2 = this.mediaType;
                // A null mediaType always takes the photo branch.
                if (str2 == null || !od.h_2.g0(str2, "video", true)) {
                    MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
                    i4.c_2.D(externalControlActivity);
                    builder.setMediaInfo(
                            CastMediaHelper.buildPhotoInfo(str, str, str));
                    builder.setAutoplay(Boolean.TRUE);
                    builder.setCurrentTime(0L);
                    remoteMediaClient.load(builder.build());
                } else {
                    MediaLoadRequestData.Builder builder2 = new MediaLoadRequestData.Builder();
                    i4.c_2.D(externalControlActivity);
                    builder2.setMediaInfo(
                            CastMediaHelper.buildVideoInfo(str, str, str));
                    builder2.setAutoplay(Boolean.TRUE);
                    builder2.setCurrentTime(0L);
                    remoteMediaClient.load(builder2.build());
                }
            }
        }
    }
}
