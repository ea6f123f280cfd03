package app.heartbeat;

/**
 * Supplies the heartbeat header string through a Task rather than returning it directly.
 */
public interface HeartBeatHeaderProvider {
    com.google.android.gms.tasks.Task<String> getHeartBeatHeader();
}
