/*
 * Background task that stores one heartbeat entry, stamped with the current time and the string
 * from the user-agent provider, and then returns null.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatCleanupTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatCleanupTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        HeartBeatController controller = this.controller;
        // Locks the same monitor that HeartBeatPayloadBuilder holds, so a new entry can never land
        // between its read and its delete.
        synchronized (controller) {
            HeartBeatStore heartBeatStore = controller.storageProvider.get();
            long currentTimeMillis = System.currentTimeMillis();
            String userAgent = controller.userAgentProvider.get().a();
            heartBeatStore.storeHeartBeat(currentTimeMillis, userAgent);
        }
        return null;
    }
}
