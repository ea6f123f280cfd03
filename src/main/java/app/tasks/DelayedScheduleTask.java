/*
 * Critical section that only records the next allowed call time for a transport request; it does
 * not touch stored events.
 */
package app.tasks;

import runtime.TransportContext;
import synchronization.SynchronizationGuard;

public final class DelayedScheduleTask implements SynchronizationGuard.CriticalSection {
    public final Uploader scheduler;
    public final TransportContext request;
    public final long delayMs;

    public DelayedScheduleTask(Uploader scheduler, TransportContext request, long delayMs) {
        this.scheduler = scheduler;
        this.request = request;
        this.delayMs = delayMs;
    }

    @Override
    public final Object call() {
        Uploader scheduler = this.scheduler;
        TransportContext request = this.request;
        long delayMs = this.delayMs;
        // The stored time is absolute: clock time plus delayMs, so 5000 ms at clock 200000 gives
        // 205000.
        scheduler.eventStore.recordNextCallTime(request, delayMs + scheduler.clock.getTime());
        return null;
    }
}
