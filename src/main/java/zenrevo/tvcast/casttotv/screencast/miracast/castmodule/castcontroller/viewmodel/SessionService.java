/*
 * Keeps a listener on Cast session events for as long as this service is alive. onCreate starts
 * ServiceHelper, builds a SessionServiceListener around this service and registers it with the
 * shared CastContext's session manager. onDestroy removes that same listener and stops
 * ServiceHelper, so the two methods must stay paired and use the one listener instance.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.viewmodel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import helpers.ServiceHelper;

import kotlin.NotImplementedError;

import session.SessionServiceListener;

public class SessionService extends Service {

    /**
     * это переменная Класс CastContext
     */
    public CastContext castContext;
    /**
     * переменная SessionListener
     */
    public SessionManagerListener<CastSession> sessionListener;
    /**
     * это переменная Класс CastSession
     */
    public CastSession castSession;

    @Override
    public void onCreate() {
        ServiceHelper.start(this, false);
    /*
    создание переменной SessionServiceListener
     */
        sessionListener = new SessionServiceListener(this);
        // Stored in a field so onDestroy can reach the same session manager to unregister.
        CastContext castContext1 = CastContext.getSharedInstance(this);
        castContext = castContext1;
    /*касание всех событий, происходящих в Cast Session*/
        castContext1.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        // Keeps the default Service start behaviour.
        return super.onStartCommand(startIntent, flags, startId);
    }

    //метод для привязки к фоновым службам
    @Override
    public IBinder onBind(Intent intent) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDestroy() {
        Session session = castSession;
        if (session != null) {
            session.isConnected();
        }
        // Removal must use the exact listener object added in onCreate, or events keep arriving
        // after destruction.
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        ServiceHelper.stop();
        super.onDestroy();
        super.onDestroy();
    }
}
