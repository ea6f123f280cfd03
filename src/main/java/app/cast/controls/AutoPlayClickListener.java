/*
 * Shows an "Auto Play" toast and, when a remote media client was given, attaches a
 * PlaybackStatusListener to it so that progress updates reach the VideosExpanded activity. The
 * listener instance is kept between clicks, so each click replaces the previous one instead of
 * adding another.
 */
package app.cast.controls;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class AutoPlayClickListener implements View.OnClickListener {

    public final VideosExpanded activity;
    public final RemoteMediaClient remoteMediaClient;
    /**
     * Listener added by the most recent click. It stays null until the first click that has a
     * non-null client.
     */
    private RemoteMediaClient.ProgressListener progressListener;

    public AutoPlayClickListener(VideosExpanded activity, RemoteMediaClient remoteMediaClient) {

        this.activity = activity;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final void onClick(View view) {

        VideosExpanded activity = this.activity;

        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        Toast.makeText(activity, "Auto Play", Toast.LENGTH_SHORT).show();

        // A null client leaves only the toast. The listener added by an earlier click is removed
        // before a new one is added.
        if (remoteMediaClient != null) {

            if (progressListener != null) {
                remoteMediaClient.removeProgressListener(progressListener);
            }
            progressListener = new PlaybackStatusListener(activity);
            remoteMediaClient.addProgressListener(progressListener, 0L);
        }
    }
}
