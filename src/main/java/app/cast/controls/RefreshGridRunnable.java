/*
 * Runs on the executor thread started by BottomSheetLoader. It queries songs through the given
 * MediaQuery, stores them in the activity's musicList, and then posts a UiRunnable of kind 1,
 * carrying the recycler view, to the UI thread.
 */
package app.cast.controls;

import ui.UiRunnable;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import app.media.MediaQuery;

public final class RefreshGridRunnable implements Runnable {
    public final MusicExpanded activity;
    public final MediaQuery store;
    public final AutoFitRecyclerView recycler;

    public RefreshGridRunnable(MusicExpanded musicExpanded, MediaQuery mediaQuery, AutoFitRecyclerView autoFitRecyclerView) {
        this.activity = musicExpanded;
        this.store = mediaQuery;
        this.recycler = autoFitRecyclerView;
    }

    @Override
    public final void run() {
        MusicExpanded musicExpanded = this.activity;
        MediaQuery mediaQuery = this.store;
        AutoFitRecyclerView autoFitRecyclerView = this.recycler;
        // musicList is assigned before UiRunnable is queued, so the UI task reads the new list.
        musicExpanded.musicList = mediaQuery.querySongs();
        // The recycler view travels with the UI task, so the grid refresh happens on the UI thread
        // rather than on this worker.
        musicExpanded.runOnUiThread(new UiRunnable(autoFitRecyclerView, musicExpanded, 1));
    }
}
