/*
 * Watches remote playback progress for the music screen and advances to the next track once per
 * track. The firstRun flag on the activity is the latch: a progress of 0 arms it, and the first
 * update at which progress equals duration disarms it and calls playNext.
 */
package app.cast.controls;

import android.util.Log;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class ProgressListener implements RemoteMediaClient.ProgressListener {
    public final MusicExpanded host;

    public ProgressListener(MusicExpanded musicExpanded) {
        this.host = musicExpanded;
    }

    @Override
    public final void onProgressUpdated(long progress, long duration) {
        MusicExpanded activity = this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.e("ControlsProviderService", "onCreatesdsd: " + progress + ",,,, " + duration);
        // A progress of 0 is taken as the start of a track and re-arms the advance.
        if (progress == 0) {
            activity.firstRun = true;
            return;
        }
        // Playback reached the end of the track: move on to the next one once
        if (duration == progress && activity.firstRun) {
            // The flag is cleared before playNext, so repeated end reports skip only once. For
            // example, with duration 180000, the first 180000/180000 update advances, and later
            // ones are ignored until a 0 arrives.
            activity.firstRun = false;
            StringBuilder builder = new StringBuilder();
            builder.append("onNexbbbbb l2-l: :");
            builder.append(duration - progress);
            builder.append(' ');
            Log.e("ContentValues", builder.toString());
            activity.playNext();
        }
    }

}
