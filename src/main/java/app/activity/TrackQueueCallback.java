/*
 * On a status update from the remote media client, publishes the given track list as
 * RouteRegistry.routes. It then opens MusicExpanded for the chosen track with its title, cover
 * art, position and artist, and unregisters itself, so only the first update acts. Unlike
 * MusicLaunchCallback, it adds nothing to any list; the caller supplies the whole list.
 */
package app.activity;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.adapters.RouteRegistry;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class TrackQueueCallback extends RemoteMediaClient.Callback {
    /**
     * Placed into RouteRegistry.routes by reference, so the registry and the caller share this
     * list object.
     */
    public final ArrayList tracks;
    public final MusicActivity activity;
    public final RemoteMediaClient remoteClient;
    public final Track track;
    public final int position;

    public TrackQueueCallback(ArrayList tracks, MusicActivity activity,
                              RemoteMediaClient remoteClient, Track track, int position) {
        this.tracks = tracks;
        this.activity = activity;
        this.remoteClient = remoteClient;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onStatusUpdated() {
        ArrayList arrayList = RouteRegistry.routes;
        ArrayList arrayList2 = this.tracks;
        h8.d0_2.f(arrayList2, "track");
        RouteRegistry.routes = arrayList2;
        MusicActivity musicActivity = this.activity;
        Intent intent = new Intent(musicActivity.context, MusicExpanded.class);
        Track track = this.track;
        intent.putExtra("MediaName", track.getTitle());
        intent.putExtra("MediaPath", track.getCoverArt());
        intent.putExtra("MusicPosition", this.position);
        intent.putExtra("musicArtist", track.getArtist());
        musicActivity.startActivity(intent);
        // Unregistering last keeps later status updates from opening MusicExpanded again.
        this.remoteClient.unregisterCallback(this);
    }
}
