// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.Session.
// A connection to a receiver; SessionManager moves it from starting to connected to ended.
package com.google.android.gms.cast.framework;

public abstract class Session {
    static final int STATE_STARTING = 0;
    static final int STATE_CONNECTED = 1;
    static final int STATE_ENDING = 2;
    static final int STATE_ENDED = 3;

    private final String category;
    private final String sessionId;
    int state = STATE_STARTING;

    protected Session(String category, String sessionId) {
        this.category = category;
        this.sessionId = sessionId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return state == STATE_STARTING;
    }

    public boolean isDisconnecting() {
        return state == STATE_ENDING;
    }

    public boolean isDisconnected() {
        return state == STATE_ENDED;
    }
}
