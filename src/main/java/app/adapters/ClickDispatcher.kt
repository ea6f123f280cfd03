/*
 * Routes a list-item click to one of three handlers. Modes 0 and 1 pass the adapter's tracks, the
 * clicked index and the Track payload to that adapter's listener. Any other mode opens the
 * expanded image screen from a PhotoGallery. target and payload are untyped, so each mode casts
 * them, and a pairing that does not match its mode fails with ClassCastException at click time.
 */
package app.adapters

import android.content.Intent
import android.view.View
import app.cast.control.TrackListener
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track

// Shared click listener; [mode] selects which kind of [target] handles the click.
class ClickDispatcher(
    val target: Any,
    val index: Int,
    val payload: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = target as MusicAdapter
                (adapter.listener as TrackListener).onTracksChanged(
                    adapter.tracks,
                    index,
                    payload as Track
                )
            }
            1 -> {
                val adapter = target as TrackListAdapter
                val track = payload as Track
                // The listener is handed an ArrayList, so adapter.tracks must hold one at runtime.
                val trackList = adapter.tracks as ArrayList<Track>
                adapter.clickListener.onTracksChanged(
                    trackList,
                    index,
                    track
                )

            }
            else -> {
                val photoGallery = target as PhotoGallery
                val trackList = payload as ArrayList<Track>
                // Only the index travels in the intent extra; the list is handed over through
                // TrackRegistry instead.
                val intent = Intent(
                    photoGallery,
                    CostumImageExpanded::class.java
                ).putExtra("position", index)
                photoGallery.startActivity(intent)
                // In this mode payload carries the whole list rather than one Track, and it
                // replaces whatever TrackRegistry held before.
                TrackRegistry.tracks = trackList

            }
        }

    }
}
