/*
 * Sends CastSession notifications across a binder, giving each method its own transaction code
 * from 1 to 6 and never reading a reply. The arguments go into the data parcel in the exact order
 * the receiving side reads them.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.ui.BaseProxy;
import cast.ui.ParcelHelper;
import castapi.AppMetadata;
import data.SessionData;

public final class CastSessionProxy extends BaseProxy implements CastSession {
    public CastSessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void setActive(boolean active, int reason) throws RemoteException {
        Parcel data = obtainData();
        int marker = ParcelHelper.MARKER;
        // Booleans travel as ints, with 1 for true and 0 for false.
        data.writeInt(active ? 1 : 0);
        // The second value is always sent as 0.
        data.writeInt(0);
        transactNoReply(6, data);
    }

    @Override
    public final void notifyError(int error) throws RemoteException {
        Parcel data = obtainData();
        // The error code is the only value sent with code 5.
        data.writeInt(error);
        transactNoReply(5, data);
    }

    @Override
    public final void notifyStopped(int reason) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(reason);
        transactNoReply(2, data);
    }

    @Override
    public final void notifySessionData(SessionData sessionData) throws RemoteException {
        Parcel data = obtainData();
        // The session data is written through ParcelHelper and sent with code 3.
        ParcelHelper.writeParcelable(data, sessionData);
        transactNoReply(3, data);
    }

    @Override
    public final void notifyConnected(AppMetadata metadata, String id, String text, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        // The write order is metadata, id, text and then the flag as 1 or 0, and this is the
        // layout code 4 expects, so swapping the two strings would swap them at the receiver.
        ParcelHelper.writeParcelable(data, metadata);
        data.writeString(id);
        data.writeString(text);
        data.writeInt(flag ? 1 : 0);
        transactNoReply(4, data);
    }

    @Override
    public final void notifyStatusChanged(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // The bundle argument is written as a parcelable.
        ParcelHelper.writeParcelable(data, bundle);
        transactNoReply(1, data);
    }
}
