package app.cast.controls;

import android.util.Log;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Update callback that moves VideosExpanded to its next item at most once per start.
 */
public final class PlaybackStatusListener implements RemoteMediaClient.ProgressListener {

    public final VideosExpanded activity;

    public PlaybackStatusListener(VideosExpanded activity) {

        this.activity = activity;
    }

    @Override
    public final void onProgressUpdated(long progress, long duration) {

        VideosExpanded activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A progress of 0 arms shouldResume. A later update with duration equal to progress calls
        // playNext once and disarms it, so repeated equal updates don't advance twice.
        if (progress == 0L) {

            activity.shouldResume = true;
        } else if (duration == progress && activity.shouldResume) {

            activity.shouldResume = false;

            StringBuilder b = new StringBuilder("onNexbbbbb l2-l: :");

            b.append(duration - progress);
            b.append(' ');

            Log.e("ContentValues", b.toString());

            activity.playNext();
        }

        Log.e("ContentValues", "onStatusUpdatedtyy: " + progress + ",,,," + duration);
    }
}
