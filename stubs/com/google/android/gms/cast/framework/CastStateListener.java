// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.CastStateListener.
// Told on the main thread when CastContext's cast state (CastState) changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
