/*
 * Waits for the first media status update after a load started from ExternalActivity. It then
 * opens ExternalControlActivity with the media path, MIME type and serialized playlist as extras,
 * and detaches itself.
 */
package app.activity;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalControlActivity;

public final class ExternalLaunchCallback extends RemoteMediaClient.Callback {
    public final ExternalActivity activity;
    public final RemoteMediaClient client;
    public final String mediaMime;
    public final String mediaPath;
    public final String playlistJson;

    public ExternalLaunchCallback(ExternalActivity externalActivity, String str, String str2, String str3, RemoteMediaClient remoteMediaClient) {
        this.activity = externalActivity;
        this.mediaPath = str;
        this.mediaMime = str2;
        this.playlistJson = str3;
        this.client = remoteMediaClient;
    }

    @Override 
    public final void onStatusUpdated() {
        ExternalActivity externalActivity = this.activity;
        // The extra keys "externalactivitypath", "externalactivitymime" and "ARRAY_LIST_INTENT"
        // are the ones the receiving activity has to read.
        externalActivity.startActivity(new Intent(externalActivity, (Class<?>) ExternalControlActivity.class).putExtra("externalactivitypath", this.mediaPath).putExtra("externalactivitymime", this.mediaMime).putExtra("ARRAY_LIST_INTENT", this.playlistJson).addFlags(603979776));
        // Unregistering after the first update means later status updates do not start the
        // activity again.
        this.client.unregisterCallback(this);
    }
}
