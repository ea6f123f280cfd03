/*
 * Refreshes a MusicExpanded track adapter with its current tracks; kind 1 posts that refresh onto
 * the UI thread as kind 2.
 */
package app.activity

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded
import app.adapters.TrackListAdapter

class MusicRunnable(val owner: MusicExpanded, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The safe call skips the refresh when the adapter is null, while kind 2's cast throws
            // in that case.
            0 -> owner.trackAdapter?.setTracks(owner.currentTracks(), owner)
            1 -> owner.runOnUiThread(MusicRunnable(owner, 2))
            else ->  (owner.trackAdapter as TrackListAdapter).setTracks(owner.currentTracks(), owner)
        }
    }
}
