/*
 * Callback contract for session lifecycle events (start, end, resume and suspend), where each
 * callback receives the session and, where the event needs it, an id, an error or reason code, or
 * a flag.
 */
package cast.framework;

public interface SessionListener<T extends com.google.android.gms.cast.framework.Session> {
    void onSessionStarting(T session);

    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionEnding(T session);

    void onSessionEnded(T session, int error);

    void onSessionResuming(T session, String sessionId);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionSuspended(T session, int reason);

    void onSessionResumeFailed(T session, int error);
}
