/*
 * Acts on a status update from the remote media client. It appends the track to the activity's
 * track list, publishes that list as RouteRegistry.routes, and opens MusicExpanded with the
 * track's title, cover art, list position and artist as extras. It then unregisters itself.
 */
package app.activity;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.adapters.RouteRegistry;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class MusicLaunchCallback extends RemoteMediaClient.Callback {
    public final MusicActivity activity;
    public final Track track;
    public final RemoteMediaClient remoteClient;
    public final int position;

    public MusicLaunchCallback(MusicActivity activity, Track track, RemoteMediaClient remoteClient, int position) {
        this.activity = activity;
        this.track = track;
        this.remoteClient = remoteClient;
        this.position = position;
    }

    @Override
    public final void onStatusUpdated() {
        MusicActivity musicActivity = this.activity;
        // With a null trackList the track is not added and routes keeps its previous value, yet
        // MusicExpanded still opens.
        ArrayList arrayList = musicActivity.trackList;
        Track track = this.track;
        if (arrayList != null) {
            arrayList.add(track);
        }
        ArrayList arrayList2 = musicActivity.trackList;
        if (arrayList2 != null) {
            ArrayList arrayList3 = RouteRegistry.routes;
            // routes now refers to the activity's own list object, so later changes through either
            // reference are seen by both.
            RouteRegistry.routes = arrayList2;
        }
        Intent intent = new Intent(musicActivity.context, MusicExpanded.class);
        intent.putExtra("MediaName", track.getTitle());
        intent.putExtra("MediaPath", track.getCoverArt());
        intent.putExtra("MusicPosition", this.position);
        intent.putExtra("musicArtist", track.getArtist());
        musicActivity.startActivity(intent);
        // Unregistering comes last, so one status update opens the screen, and later updates do
        // not open it again.
        this.remoteClient.unregisterCallback(this);
    }
}
