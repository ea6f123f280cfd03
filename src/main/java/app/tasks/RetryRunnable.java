/*
 * Critical section that hands a transport request back to the work scheduler for a later attempt;
 * NetworkRetryRunnable uses it when the device is offline.
 */
package app.tasks;

import runtime.TransportContext;
import synchronization.SynchronizationGuard;

public final class RetryRunnable implements SynchronizationGuard.CriticalSection {
    public final Uploader scheduler;
    public final TransportContext request;
    public final int attempt;

    public RetryRunnable(Uploader scheduler, TransportContext request, int attempt) {
        this.scheduler = scheduler;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public final Object call() {
        Uploader scheduler = this.scheduler;
        // The attempt number is raised by one, so attempt 0 is rescheduled as 1.
        scheduler.workScheduler.schedule(this.request, this.attempt + 1);
        return null;
    }
}
