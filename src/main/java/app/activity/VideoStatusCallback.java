/*
 * Reacts to a remote media client status update for VideosExpanded by building an intent aimed at
 * the same activity class, with the picture's name, path and position as extras. The callback
 * never unregisters itself, so it runs on every status update while registered.
 */
package app.activity;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class VideoStatusCallback extends RemoteMediaClient.Callback {
    public final VideosExpanded activity;
    public final pictureFacer picture;
    public final int position;

    public VideoStatusCallback(VideosExpanded activity, pictureFacer picture, int position) {
        this.activity = activity;
        this.picture = picture;
        this.position = position;
    }

    @Override
    public final void onStatusUpdated() {
        // The intent is prepared here but never started.
        VideosExpanded videosExpanded = this.activity;
        // getClass() gives the runtime class, so a subclass instance would be targeted as that
        // subclass.
        Intent intent = new Intent(videosExpanded, videosExpanded.getClass());
        intent.putExtra("MediaName", this.picture.getPicturName());
        intent.putExtra("MediaPath", this.picture.getPicturePath());
        // This key is MediaPosition, while the music callbacks use MusicPosition.
        intent.putExtra("MediaPosition", this.position);
    }
}
