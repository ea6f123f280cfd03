/*
 * Binder interface for a session manager that reports session state, returns the current session
 * and the cast context as wrappers, adds and removes listeners and callbacks, and takes app
 * visibility as two flags.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.Wrapper;

public interface SessionManager extends IInterface {
    int getSessionState() throws RemoteException;

    void addSessionManagerListener(SessionManagerListener listener) throws RemoteException;

    void addSessionCallbacks(SessionCallbacks callbacks) throws RemoteException;

    Wrapper getCurrentSession() throws RemoteException;

    Wrapper getCastContext() throws RemoteException;

    void removeSessionCallbacks(SessionCallbacks callbacks) throws RemoteException;

    void setAppVisibility(boolean visible, boolean forced) throws RemoteException;

    void removeSessionManagerListener(SessionManagerListener listener) throws RemoteException;
}
