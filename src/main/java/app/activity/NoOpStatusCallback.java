/*
 * Remote media client callback with an empty status handler; ExternalProgressListener registers
 * one before each reload.
 */
package app.activity;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class NoOpStatusCallback extends RemoteMediaClient.Callback {
    @Override
    public final void onStatusUpdated() {
    }
}
