/*
 * Forwards service lifecycle calls over a binder. Codes 1 and 4 send no arguments and read no
 * reply, while code 3 sends the intent and returns a binder and code 2 sends the intent and
 * returns an int. Each reply is recycled once its value has been read.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.ui.BaseProxy;
import cast.ui.ParcelHelper;

public final class ReconnectionServiceProxy extends BaseProxy implements ReconnectionService {
    public ReconnectionServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = obtainData();
        // The intent is the only argument for code 3, and the binder read from the reply is
        // returned as is, even when it is null.
        ParcelHelper.writeParcelable(data, intent);
        Parcel reply = transactWithReply(3, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    @Override
    public final void onCreate() throws RemoteException {
        transactNoReply(1, obtainData());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactNoReply(4, obtainData());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) throws RemoteException {
        Parcel data = obtainData();
        // The intent goes first, then flags and then startId, and the receiver must read them in
        // that order.
        ParcelHelper.writeParcelable(data, intent);
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = transactWithReply(2, data);
        // The int returned by the remote side is passed back unchanged as the start command
        // result.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
