/*
 * Waits for a status update from a cast RemoteMediaClient, then opens the expanded controller
 * screen for the media. The screen is chosen by testing mediaName against jpg, jpeg and png
 * (CostumImageExpanded), mp4 and mkv (VideosExpanded), and mp3 (MusicExpanded). Before each launch
 * a one-item list is stored in a shared static registry: TrackRegistry.tracks for pictures and
 * videos, RouteRegistry.routes for music. After launching, the callback unregisters itself so the
 * screen opens once. A name matching none of these leaves it registered, and it tests again on the
 * next update.
 */
package app.casting;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

import app.adapters.RouteRegistry;
import app.adapters.TrackRegistry;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class MediaStatusCallback extends RemoteMediaClient.Callback {

    public final CastingFragment host;
    public final String mediaName;
    public final String mediaPath;
    public final RemoteMediaClient remoteClient;

    @Override
    public void onStatusUpdated() {
        // Each test passes true as the third argument; the image tests come first, so a name
        // matching both an image and a video string opens the image screen.
        if (od.h_2.g0(mediaName, "jpg", true) || od.h_2.g0(mediaName, "jpeg", true) || od.h_2.g0(mediaName, "png", true)) {
            ArrayList<pictureFacer> picturefacerList = new ArrayList<>();
            picturefacerList.add(new pictureFacer(this.mediaPath, this.mediaName, (String) null, this.mediaName, (String) null));
            TrackRegistry.tracks = picturefacerList;
            androidx.fragment.app.f0_2 activity = host.requireActivity();

            Intent intent = new Intent(activity, CostumImageExpanded.class);

            intent.putExtra("pictureName", this.mediaName);
            // Both extras carry mediaName; mediaPath only reaches the pictureFacer stored in the
            // registry.
            intent.putExtra("picturepath", this.mediaName);

            host.startActivity(intent);

            // Unregistering right after the launch keeps later status updates from starting the
            // screen again.
            remoteClient.unregisterCallback(this);
        } else if (!od.h_2.g0(mediaName, "mp4", true) && !od.h_2.g0(mediaName, "mkv", true)) {
            if (od.h_2.g0(mediaName, "mp3", true)) {
                // The one Track carries mediaName in two of its fields and null elsewhere.
                RouteRegistry.routes = o7.e_2.a(new Track[]{new Track(null, null, this.mediaName, null, this.mediaName, null, null, null, null, null, null, null, null, null)});
                androidx.fragment.app.f0_2 activity = host.requireActivity();

                Intent intent = new Intent(activity, MusicExpanded.class);
                intent.putExtra("MediaName", this.mediaName);
                intent.putExtra("MediaPath", this.mediaName);
                intent.putExtra("musicArtist", this.mediaName);

                host.startActivity(intent);
                remoteClient.unregisterCallback(this);
            }
        } else {
            ArrayList<pictureFacer> picturefacerList = new ArrayList<>();

            // ".mp4" is passed as the last field even when the name matched mkv.
            picturefacerList.add(new pictureFacer(this.mediaPath, this.mediaName, (String) null, this.mediaName, ".mp4"));

            TrackRegistry.tracks = picturefacerList;

            androidx.fragment.app.f0_2 activity = host.requireActivity();

            Intent intent = new Intent(activity, VideosExpanded.class);

            intent.putExtra("MediaName", this.mediaName);
            intent.putExtra("MediaPath", this.mediaName);

            host.startActivity(intent);

            remoteClient.unregisterCallback(this);
        }

    }

    /**
     * The name comes first and the path second, the reverse of the order the registries'
     * pictureFacer receives them.
     */
    public MediaStatusCallback(String mediaNameStream, String mediaPath, CastingFragment host, RemoteMediaClient remoteClient) {
        this.mediaName = mediaNameStream;
        this.mediaPath = mediaPath;
        this.host = host;
        this.remoteClient = remoteClient;
    }


}
