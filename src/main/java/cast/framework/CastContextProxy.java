/*
 * Client-side proxy that forwards CastContext2 calls over a binder with a fixed transaction code
 * for each method and reads the answer from the reply parcel. The two manager getters reuse the
 * local implementation when the binder lives in the same process, and otherwise they wrap the
 * binder in a new proxy. Every method recycles its reply parcel after reading it.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cast.ui.BaseProxy;
import cast.ui.ParcelHelper;

public final class CastContextProxy extends BaseProxy implements CastContext2 {
    public CastContextProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastContext");
    }

    @Override
    public final Bundle getExtras() throws RemoteException {
        // Code 1 sends no arguments, and the Bundle comes back as a parcelable that ParcelHelper
        // reads.
        Parcel reply = transactWithReply(1, obtainData());
        Bundle bundle = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final boolean isAvailable() throws RemoteException {
        Parcel reply = transactWithReply(12, obtainData());
        int marker = ParcelHelper.MARKER;
        // Any nonzero int counts as available, so a reply of 0 gives false and a reply of 1 gives
        // true.
        boolean available = reply.readInt() != 0;
        reply.recycle();
        return available;
    }

    @Override
    public final SessionManager getSessionManager() throws RemoteException {
        Parcel reply = transactWithReply(5, obtainData());
        IBinder binder = reply.readStrongBinder();
        SessionManager sessionManagerProxy;
        // A null binder in the reply gives a null manager instead of a proxy.
        if (binder == null) {
            sessionManagerProxy = null;
        } else {
            // queryLocalInterface returns the object itself when it was created in this process,
            // which avoids an extra proxy layer, and otherwise the remote binder is wrapped in a
            // new proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
            sessionManagerProxy = localInterface instanceof SessionManager ? (SessionManager) localInterface : new SessionManagerProxy(binder);
        }
        reply.recycle();
        return sessionManagerProxy;
    }

    @Override
    public final DiscoveryManager getDiscoveryManager() throws RemoteException {
        Parcel reply = transactWithReply(6, obtainData());
        IBinder binder = reply.readStrongBinder();
        DiscoveryManager discoveryManagerProxy;
        if (binder == null) {
            discoveryManagerProxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IDiscoveryManager");
            // This uses the same local-or-proxy choice as getSessionManager, keyed on the
            // discovery manager descriptor.
            discoveryManagerProxy = localInterface instanceof DiscoveryManager ? (DiscoveryManager) localInterface : new DiscoveryManagerProxy(binder);
        }
        reply.recycle();
        return discoveryManagerProxy;
    }
}
