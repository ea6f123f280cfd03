package app.lifecycle;

/**
 * Callbacks a screen may receive about the running cast session: an event with two texts, and one
 * that also carries a number. Both do nothing unless a screen overrides them.
 */
public interface LifecycleCallbacks {
    default void onSessionEvent(String first, String second) {
    }

    default void onTrackChanged(String first, String second, long value) {
    }
}
