/*
 * Advances the VideosExpanded pager by one item when a cast item finishes playing. The activity's
 * playbackStarted flag acts as a latch, so one end of playback moves the pager only once.
 */
package app.activity;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import databinding.VideosExpandedBinding;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class ExpandedProgressListener implements RemoteMediaClient.ProgressListener {
    public final VideosExpanded target;

    public ExpandedProgressListener(VideosExpanded videosExpanded) {
        this.target = videosExpanded;
    }

    /**
     * Here j is the reported progress and j2 the duration. A report at progress 0 arms the latch.
     */
    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.ProgressListener
    public final void onProgressUpdated(long j, long j2) {
        int i = VideosExpanded.FLAGS;
        final VideosExpanded videosExpanded = this.target;
        h8.d0_2.f(videosExpanded, "this$0");
        if (j == 0) {
            videosExpanded.playbackStarted = true;
        }
        // Clearing the latch means repeated end reports advance only once. For example, (0,
        // 120000) arms it, then (120000, 120000) advances. A 0/0 report may arm the latch but
        // never fires it.
        if (j2 > 0 && j2 == j && videosExpanded.playbackStarted) {
            videosExpanded.playbackStarted = false;
            // The logged difference is always 0 here, since this block runs only when the two
            // values are equal.
            Log.e("ContentValues", "onNexbbbbb l2-l: :" + (j2 - j) + " ");
            VideosExpandedBinding videosExpandedBinding = videosExpanded.binding;
            if (videosExpandedBinding != null) {
                ViewPager2 viewPager2 = videosExpandedBinding.viewPager;
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                videosExpanded.refreshCurrentItem();
            } else {
                // A missing binding at the end of an item ends the update with an exception.
                h8.d0_2.P("binding");
                throw null;
            }
        }
        Log.e("ContentValues", "onStatusUpdatedtyy: " + j + ",,,," + j2);
    }
}
