/*
 * Reacts to the first media status update after a cast load from VideoActivity. It opens
 * VideosExpanded for the loaded item, publishes the playlist as the shared track list, and
 * unregisters itself.
 */
package app.activity;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

import app.adapters.TrackRegistry;

import welterio.VideoActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class VideoCastStatusCallback extends RemoteMediaClient.Callback {
    public final VideoActivity activity;
    public final RemoteMediaClient client;
    public final pictureFacer mediaItem;
    public final ArrayList playlist;

    public VideoCastStatusCallback(VideoActivity videoActivity, ArrayList arrayList, RemoteMediaClient remoteMediaClient, pictureFacer picturefacer) {
        this.activity = videoActivity;
        this.playlist = arrayList;
        this.client = remoteMediaClient;
        this.mediaItem = picturefacer;
    }

    @Override 
    public final void onStatusUpdated() {
        VideoActivity activity = this.activity;
        Intent intent = new Intent(activity, VideosExpanded.class);
        pictureFacer picturefacer = this.mediaItem;
        // A null mediaItem sends null name and path extras rather than leaving them out.
        String picturName = picturefacer != null ? picturefacer.getPicturName() : null;
        String picturePath = picturefacer != null ? picturefacer.getPicturePath() : null;
        intent.putExtra("MediaName", picturName);
        intent.putExtra("MediaPath", picturePath);
        // MediaPosition is read from the activity when the update arrives, not when the callback
        // was created.
        intent.putExtra("MediaPosition", this.activity.position);
        activity.startActivity(intent);
        ArrayList arrayList = this.playlist;
        // A null playlist leaves TrackRegistry.tracks as it was. Otherwise the shared list is
        // replaced for every later reader, such as PlaylistSupplier.
        if (arrayList != null) {
            ArrayList arrayList2 = TrackRegistry.tracks;
            TrackRegistry.tracks = arrayList;
        }
        this.client.unregisterCallback(this);
    }
}
