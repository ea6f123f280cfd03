/*
 * Proxy that fetches a wrapper from a remote discovery manager with transaction code 5. It turns
 * the returned binder into a Wrapper through Wrapper.Stub.asInterface and then recycles the reply.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.ui.BaseProxy;
import wrapper.Wrapper;

public final class DiscoveryManagerProxy extends BaseProxy implements DiscoveryManager {
    public DiscoveryManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final Wrapper getWrapper() throws RemoteException {
        Parcel reply = transactWithReply(5, obtainData());
        Wrapper wrapper = Wrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
