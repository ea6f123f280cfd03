/*
 * Cast media client callback whose status update handler does nothing.
 */
package app.activity;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class IdleStatusCallback extends RemoteMediaClient.Callback {
    @Override
    public final void onStatusUpdated() {
    }
}
