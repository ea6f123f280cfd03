/*
 * Background step started by BottomSheetLoadCoroutine. It queries videos into the activity's
 * pictures field, then posts ListLoadRunnable type 1 to the UI thread together with the list view.
 */
package app.cast.controls;

import app.media.MediaQuery;
import list.ListLoadRunnable;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class LoadFoldersRunnable implements Runnable {

    public final VideosExpanded activity;
    public final MediaQuery mediaQuery;
    public final AutoFitRecyclerView recyclerView;

    public LoadFoldersRunnable(VideosExpanded activity, MediaQuery mediaQuery, AutoFitRecyclerView autoFitRecyclerView) {

        this.activity = activity;
        this.mediaQuery = mediaQuery;
        this.recyclerView = autoFitRecyclerView;
    }

    @Override
    public final void run() {

        VideosExpanded activity = this.activity;

        // The field is assigned before the post, so the UI step sees the finished query if it
        // reads this field.
        activity.pictures = mediaQuery.queryVideosByPath("");

        activity.runOnUiThread(new ListLoadRunnable(recyclerView, activity, 1));
    }
}
