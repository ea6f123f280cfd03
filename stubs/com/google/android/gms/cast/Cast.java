// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.Cast.
// Holds Cast.Listener, which a CastSession tells when the TV's device volume or mute changes.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public abstract static class Listener {
        public Listener() {
        }

        /** The TV's device volume or mute state changed. */
        public void onVolumeChanged() {
        }
    }
}
