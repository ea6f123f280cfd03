// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.SessionManager.
// Holds the current session with the TV, starts one when the TV's route is selected, ends it on
// request or when the route is unselected, and tells the registered listeners each step.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {
    private static final String TAG = "CastTV";

    private final CastContext castContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Session currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public CastSession getCurrentCastSession() {
        return currentSession instanceof CastSession ? (CastSession) currentSession : null;
    }

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
        addSessionManagerListener(listener, Session.class);
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null || sessionClass == null) {
            throw new NullPointerException("SessionManagerListener and session class can't be null");
        }
        if (indexOf(listener, sessionClass) < 0) {
            registrations.add(new Registration(listener, sessionClass));
        }
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        removeSessionManagerListener(listener, Session.class);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        int index = indexOf(listener, sessionClass);
        if (index >= 0) {
            registrations.remove(index);
        }
    }

    /** Ends the current session; stopCasting also stops the receiver app on the TV. */
    public void endCurrentSession(boolean stopCasting) {
        Session session = currentSession;
        if (session == null || session.state >= Session.STATE_ENDING) {
            return;
        }
        Log.i(TAG, "end session " + session.getSessionId() + (stopCasting ? ", stop casting" : ""));
        // In this stub stopCasting changes only the log line, and the route is unselected either
        // way; the Cast SDK also stops the receiver application on the TV when stopCasting is
        // true.
        endSession(session, true);
    }

    /** The TV's route was selected: a session starts, and connects once the TV has answered. */
    void startSession(CastDevice device, String routeId) {
        CastSession current = getCurrentCastSession();
        if (current != null && current.state < Session.STATE_ENDING) {
            if (current.routeId.equals(routeId)) {
                return;
            }
            endSession(current, false);
        }
        final CastSession session = new CastSession(castContext.getReceiverCategory(), UUID.randomUUID().toString(), device, routeId);
        currentSession = session;
        Log.i(TAG, device.getFriendlyName() + ": session " + session.getSessionId() + " starting");
        // This stub delivers only starting, started, ending and ended, with an error of 0 on end.
        // It never reports a failed start, a suspension or a resume, all of which the Cast SDK's
        // SessionManager can report to its listeners.
        deliver(session, (listener, s) -> listener.onSessionStarting(s));
        castContext.updateCastState();
        mainHandler.post(() -> {
            if (currentSession != session || session.state != Session.STATE_STARTING) {
                return;
            }
            session.connect();
            Log.i(TAG, device.getFriendlyName() + ": session " + session.getSessionId() + " started");
            deliver(session, (listener, s) -> listener.onSessionStarted(s, s.getSessionId()));
            castContext.updateCastState();
        });
    }

    /** A route was unselected in MediaRouter (e.g. "Stop casting" in the route dialog). */
    void routeUnselected(String routeId) {
        CastSession session = getCurrentCastSession();
        if (session != null && session.state < Session.STATE_ENDING && session.routeId.equals(routeId)) {
            endSession(session, false);
        }
    }

    private void endSession(Session session, boolean unselectRoute) {
        session.state = Session.STATE_ENDING;
        deliver(session, (listener, s) -> listener.onSessionEnding(s));
        if (session instanceof CastSession) {
            ((CastSession) session).end();
        }
        session.state = Session.STATE_ENDED;
        if (currentSession == session) {
            currentSession = null;
        }
        if (unselectRoute && session instanceof CastSession) {
            castContext.unselectRoute(((CastSession) session).routeId);
        }
        Log.i(TAG, "session " + session.getSessionId() + " ended");
        deliver(session, (listener, s) -> listener.onSessionEnded(s, 0));
        castContext.updateCastState();
    }

    private int indexOf(SessionManagerListener<?> listener, Class<?> sessionClass) {
        for (int i = 0; i < registrations.size(); i++) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.sessionClass == sessionClass) {
                return i;
            }
        }
        return -1;
    }

    private interface Event {
        void deliver(SessionManagerListener<Session> listener, Session session);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Session session, Event event) {
        for (Registration r : new ArrayList<>(registrations)) {
            // a listener removed by an earlier one in this round hears no more
            if (registrations.contains(r) && r.sessionClass.isInstance(session)) {
                event.deliver((SessionManagerListener<Session>) r.listener, session);
            }
        }
    }

    private static final class Registration {
        final SessionManagerListener<?> listener;
        final Class<?> sessionClass;

        Registration(SessionManagerListener<?> listener, Class<?> sessionClass) {
            this.listener = listener;
            this.sessionClass = sessionClass;
        }
    }
}
