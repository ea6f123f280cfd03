package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.Wrapper;

/**
 * Remote interface that exposes only a Wrapper through getWrapper.
 */
public interface DiscoveryManager extends IInterface {
    Wrapper getWrapper() throws RemoteException;
}
