/*
 * Binder interface for a cast context that gives access to its extras, session manager, discovery
 * manager and availability flag, and any of these calls can throw RemoteException.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CastContext2 extends IInterface {
    Bundle getExtras() throws RemoteException;

    SessionManager getSessionManager() throws RemoteException;

    DiscoveryManager getDiscoveryManager() throws RemoteException;

    boolean isAvailable() throws RemoteException;
}
