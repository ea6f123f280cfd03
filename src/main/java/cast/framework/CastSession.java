/*
 * Binder interface that reports session events: a connection with app metadata and two strings, a
 * stop or error code, a status bundle, session data, and an active flag with a reason.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import castapi.AppMetadata;
import data.SessionData;

public interface CastSession extends IInterface {
    void notifyConnected(AppMetadata metadata, String id, String text, boolean flag) throws RemoteException;

    void notifyStopped(int reason) throws RemoteException;

    void notifyStatusChanged(Bundle bundle) throws RemoteException;

    void notifySessionData(SessionData sessionData) throws RemoteException;

    void notifyError(int error) throws RemoteException;

    void setActive(boolean active, int reason) throws RemoteException;
}
