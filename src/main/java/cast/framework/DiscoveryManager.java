/*
 * Binder interface with a single call that returns an object wrapper from a discovery manager.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DiscoveryManager extends IInterface {
    IObjectWrapper getWrapper() throws RemoteException;
}
