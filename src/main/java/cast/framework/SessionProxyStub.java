/*
 * Dispatches incoming session transactions to the BaseSession held by the SessionProxyBinder
 * subclass. Code 1 returns the session wrapped in an ObjectWrapper, code 5 returns its remaining
 * time as a long, and code 6 returns a fixed int, and each of these three writes its own reply.
 * Codes 2, 3, 7, 8 and 9 read a Bundle and pass it to start, resume, onStarting, onResuming or
 * update in turn, and code 4 reads a flag and calls end. Those codes share the empty success reply
 * at the end, and unknown codes return false.
 */
package cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import cast.ui.BaseStub;
import cast.ui.ParcelHelper;
import wrapper.ObjectWrapper;

public abstract class SessionProxyStub extends BaseStub implements SessionHandle {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Casting this to SessionProxyBinder means only that subclass can serve these
                // transactions.
                BaseSession session = ((SessionProxyBinder) this).session;
                ObjectWrapper wrapper = new ObjectWrapper<>(session);
                reply.writeNoException();
                ParcelHelper.writeBinder(reply, wrapper);
                return true;
            case 2:
                // The Bundle is read through ParcelHelper before the call, and codes 3, 7, 8 and 9
                // read theirs the same way.
                Bundle bundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SessionProxyBinder) this).session.start(bundle);
                break;
            case 3:
                Bundle bundle2 = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SessionProxyBinder) this).session.resume(bundle2);
                break;
            case 4:
                int marker = ParcelHelper.MARKER;
                // Any nonzero int means true, so 1 gives true and 0 gives false.
                boolean flag = data.readInt() != 0;
                ((SessionProxyBinder) this).session.end(flag);
                break;
            case 5:
                long remainingTime = ((SessionProxyBinder) this).session.getRemainingTime();
                reply.writeNoException();
                // The long remaining time is written after the no-exception header.
                reply.writeLong(remainingTime);
                return true;
            case 6:
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            case 7:
                Bundle bundle3 = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SessionProxyBinder) this).session.onStarting(bundle3);
                break;
            case 8:
                Bundle bundle4 = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SessionProxyBinder) this).session.onResuming(bundle4);
                break;
            case 9:
                Bundle bundle5 = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SessionProxyBinder) this).session.update(bundle5);
                break;
            default:
                return false;
        }
        // The codes that reach here get an empty success reply only after the session method has
        // returned.
        reply.writeNoException();
        return true;
    }
}
