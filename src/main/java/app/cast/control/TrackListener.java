/*
 * Callbacks for one track's duration text, id and mime, and for a new track list with selection
 * and extra track.
 */
package app.cast.control;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public interface TrackListener {
    void onTrackAdded(String convertedDuration, long trackId, String mime);

    void onTracksChanged(ArrayList tracks, int selection, Track additional);
}
