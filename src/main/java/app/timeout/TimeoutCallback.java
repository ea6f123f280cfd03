package app.timeout;

/**
 * Owner of a TimeoutWatcher, told once when the wait runs out.
 */
public interface TimeoutCallback {
    void onTimeout();
}
