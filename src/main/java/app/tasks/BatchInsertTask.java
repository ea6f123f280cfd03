/*
 * Runs under the synchronization guard after a batch upload: it marks the given events as sent in
 * the scheduler's event store, then records when the next call for the request may happen.
 */
package app.tasks;

import runtime.TransportContext;
import synchronization.SynchronizationGuard;

public final class BatchInsertTask implements SynchronizationGuard.CriticalSection {
    public final Uploader scheduler;
    public final Iterable events;
    public final TransportContext request;
    public final long delayMs;

    public BatchInsertTask(Uploader scheduler, Iterable events, TransportContext request, long delayMs) {
        this.scheduler = scheduler;
        this.events = events;
        this.request = request;
        this.delayMs = delayMs;
    }

    @Override
    public final Object call() {
        Uploader scheduler = this.scheduler;
        Iterable events = this.events;
        TransportContext request = this.request;
        long delayMs = this.delayMs;
        scheduler.eventStore.recordSuccess(events);
        // The stored next-call time is absolute, the delay added to the scheduler clock's current
        // reading, so a delay of 30000 at time 1000000 stores 1030000.
        scheduler.eventStore.recordNextCallTime(request, delayMs + scheduler.clock.getTime());
        return null;
    }
}
