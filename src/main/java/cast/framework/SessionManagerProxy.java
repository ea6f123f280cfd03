/*
 * Client proxy for a remote session manager. Each method writes its arguments into a data parcel
 * and sends it with a fixed code, and each getter reads a single int or binder from the reply and
 * then recycles it. Listeners and callbacks are written as binders through
 * ParcelHelper.writeBinder, with code 3 adding a listener and code 2 removing one, and code 4
 * adding callbacks and code 5 removing them.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.ui.BaseProxy;
import cast.ui.ParcelHelper;
import wrapper.Wrapper;

public final class SessionManagerProxy extends BaseProxy implements SessionManager {
    public SessionManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final int getSessionState() throws RemoteException {
        // The session state int from code 8 is returned unchanged.
        Parcel reply = transactWithReply(8, obtainData());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void addSessionManagerListener(SessionManagerListener listener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, listener);
        transactNoReply(3, data);
    }

    @Override
    public final void addSessionCallbacks(SessionCallbacks callbacks) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, callbacks);
        transactNoReply(4, data);
    }

    @Override
    public final Wrapper getCurrentSession() throws RemoteException {
        Parcel reply = transactWithReply(7, obtainData());
        // The returned binder becomes a Wrapper through asInterface, and the session inside it
        // stays opaque until it is unwrapped.
        Wrapper wrapper = Wrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final Wrapper getCastContext() throws RemoteException {
        // Code 1 returns the cast context as a wrapped binder, read the same way as the current
        // session.
        Parcel reply = transactWithReply(1, obtainData());
        Wrapper wrapper = Wrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void removeSessionCallbacks(SessionCallbacks callbacks) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, callbacks);
        transactNoReply(5, data);
    }

    @Override
    public final void setAppVisibility(boolean visible, boolean forced) throws RemoteException {
        Parcel data = obtainData();
        int marker = ParcelHelper.MARKER;
        // The first flag is always sent as true.
        data.writeInt(1);
        // Only forced reaches the remote side, sent as 1 or 0 after the fixed first int.
        data.writeInt(forced ? 1 : 0);
        transactNoReply(6, data);
    }

    @Override
    public final void removeSessionManagerListener(SessionManagerListener listener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, listener);
        transactNoReply(2, data);
    }
}
