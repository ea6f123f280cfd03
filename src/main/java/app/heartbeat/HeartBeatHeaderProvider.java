package app.heartbeat;

/**
 * Supplies the heartbeat header string through an s6.i_2 rather than returning it directly.
 */
public interface HeartBeatHeaderProvider {
    com.google.android.gms.tasks.Task<String> getHeartBeatHeader();
}
