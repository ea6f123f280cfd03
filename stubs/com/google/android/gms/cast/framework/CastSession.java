// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.CastSession.
// A session with the TV: its device, its RemoteMediaClient (once connected) and the TV's volume.
package com.google.android.gms.cast.framework;

import android.util.Log;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CastSession extends Session {
    private final CastDevice castDevice;
    final String routeId;
    private RemoteMediaClient remoteMediaClient;
    private final List<Cast.Listener> castListeners = new ArrayList<>();
    private double volume = 0.5d;
    private boolean mute;

    CastSession(String category, String sessionId, CastDevice castDevice, String routeId) {
        super(category, sessionId);
        this.castDevice = castDevice;
        this.routeId = routeId;
    }

    /** The TV answered: the session is connected and media can be loaded. */
    void connect() {
        state = STATE_CONNECTED;
        remoteMediaClient = new RemoteMediaClient(castDevice);
    }

    /** The session is over: the TV stops playing and the media client goes quiet. */
    void end() {
        state = STATE_ENDED;
        if (remoteMediaClient != null) {
            remoteMediaClient.release();
        }
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /** The client that loads and controls media on the TV; null until the session is connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }

    /** The TV's device volume, 0.0 to 1.0. */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) throws IOException {
        if (Double.isInfinite(volume) || Double.isNaN(volume)) {
            throw new IllegalArgumentException("Volume cannot be " + volume);
        }
        // The TV keeps its volume within 0.0 to 1.0.
        this.volume = Math.max(0.0d, Math.min(1.0d, volume));
        Log.i("CastTV", castDevice.getFriendlyName() + ": device volume " + this.volume);
        notifyVolumeChanged();
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) throws IOException {
        this.mute = mute;
        Log.i("CastTV", castDevice.getFriendlyName() + ": device mute " + mute);
        notifyVolumeChanged();
    }

    public void addCastListener(Cast.Listener listener) {
        if (listener != null && !castListeners.contains(listener)) {
            castListeners.add(listener);
        }
    }

    public void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }

    private void notifyVolumeChanged() {
        for (Cast.Listener listener : new ArrayList<>(castListeners)) {
            listener.onVolumeChanged();
        }
    }

    @Override
    public String toString() {
        return "CastSession(" + castDevice.getFriendlyName() + ", " + getSessionId() + ")";
    }
}
