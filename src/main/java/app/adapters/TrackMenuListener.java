/*
 * Callback for a row menu choice, given the MenuItem, the Track and its position.
 */
package app.adapters;

import android.view.MenuItem;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public interface TrackMenuListener {
    void onMenuItemClick(MenuItem item, Track track, int position);
}
