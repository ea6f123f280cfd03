/*
 * Binder interface that carries service lifecycle calls (bind, create, start command and destroy),
 * and each of them can throw RemoteException.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReconnectionService extends IInterface {
    IBinder onBind(Intent intent) throws RemoteException;

    void onCreate() throws RemoteException;

    void onDestroy() throws RemoteException;

    int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;
}
