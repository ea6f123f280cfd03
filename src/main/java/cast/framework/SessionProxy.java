/*
 * Client proxy for a remote session. The boolean getters read one int from the reply and treat any
 * nonzero value as true, the int getters return the value they read unchanged, and the setters
 * write one int and send it without reading a reply. Each method has its own fixed code, and the
 * codes are not contiguous.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.ui.BaseProxy;
import cast.ui.ParcelHelper;
import wrapper.Wrapper;

public final class SessionProxy extends BaseProxy implements Session {
    public SessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel reply = transactWithReply(5, obtainData());
        int marker = ParcelHelper.MARKER;
        // A reply of 0 means not connected and 1 means connected, and the other boolean getters
        // decode their replies the same way.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isResuming() throws RemoteException {
        // Code 9 asks whether the session is resuming.
        Parcel reply = transactWithReply(9, obtainData());
        int marker = ParcelHelper.MARKER;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isStarting() throws RemoteException {
        // Code 6 asks whether the session is starting.
        Parcel reply = transactWithReply(6, obtainData());
        int marker = ParcelHelper.MARKER;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isEnding() throws RemoteException {
        // Code 8 asks whether the session is ending.
        Parcel reply = transactWithReply(8, obtainData());
        int marker = ParcelHelper.MARKER;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void setPlaybackRate(int rate) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(rate);
        // The rate is sent as a single int with code 13.
        transactNoReply(13, data);
    }

    @Override
    public final void setVolume(int volume) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(volume);
        // The volume is sent as a single int with code 15.
        transactNoReply(15, data);
    }

    @Override
    public final void setMuted(int muted) throws RemoteException {
        Parcel data = obtainData();
        // The mute value is sent as the int it was given, with code 12, and is not converted to a
        // boolean.
        data.writeInt(muted);
        transactNoReply(12, data);
    }

    @Override
    public final int getCastState() throws RemoteException {
        // Code 17 returns the cast state, which is separate from the code 18 state that getState
        // reads.
        Parcel reply = transactWithReply(17, obtainData());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Wrapper getWrapper() throws RemoteException {
        Parcel reply = transactWithReply(1, obtainData());
        // Code 1 returns a binder that is turned into a Wrapper through asInterface.
        Wrapper wrapper = Wrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final int getState() throws RemoteException {
        Parcel reply = transactWithReply(18, obtainData());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
