/*
 * Binder interface for a session: the setters for volume, mute and playback rate each take an int,
 * and the getters return state ints, a wrapper, and flags for connected, starting, ending and
 * resuming.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface Session extends IInterface {
    void setVolume(int volume) throws RemoteException;

    void setMuted(int muted) throws RemoteException;

    int getCastState() throws RemoteException;

    IObjectWrapper getWrapper() throws RemoteException;

    int getState() throws RemoteException;

    boolean isConnected() throws RemoteException;

    void setPlaybackRate(int rate) throws RemoteException;

    boolean isStarting() throws RemoteException;

    boolean isEnding() throws RemoteException;

    boolean isResuming() throws RemoteException;
}
