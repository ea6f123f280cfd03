/*
 * Critical section that writes dropped-event counts into the scheduler's metrics store, one record
 * per map entry.
 */
package app.tasks;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import metrics.LogEventDropped;
import synchronization.SynchronizationGuard;

public final class DroppedEventsTask implements SynchronizationGuard.CriticalSection {
    public final Uploader scheduler;
    public final Map countsByReason;

    public DroppedEventsTask(Uploader scheduler, Map countsByReason) {
        this.scheduler = scheduler;
        this.countsByReason = countsByReason;
    }

    @Override
    public final Object call() {
        Uploader scheduler = this.scheduler;
        Map countsByReason = this.countsByReason;
        Objects.requireNonNull(scheduler);
        // Each entry must map a String key to an Integer count, or the casts throw; every entry is
        // recorded under the INVALID_PAYLOD reason, and an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) countsByReason.entrySet()) {
            scheduler.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(),
                    LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
