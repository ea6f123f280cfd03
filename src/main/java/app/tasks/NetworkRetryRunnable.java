/*
 * Performs one upload attempt for a transport request. Under the scheduler's synchronization guard
 * it first cleans up the event store, then checks network connectivity. With no connection it
 * reschedules through RetryRunnable; otherwise it calls the scheduler's upload. The completion
 * callback runs on every exit path.
 */
package app.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import persistence.EventStore;
import runtime.TransportContext;
import synchronization.SynchronizationException;
import synchronization.SynchronizationGuard;

public final class NetworkRetryRunnable implements Runnable {
    public final Uploader scheduler;
    public final TransportContext request;
    public final int attempt;
    public final Runnable onComplete;

    public NetworkRetryRunnable(Uploader scheduler, TransportContext request, int attempt, Runnable onComplete) {
        this.scheduler = scheduler;
        this.request = request;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        Uploader scheduler = this.scheduler;
        TransportContext request = this.request;
        int attempt = this.attempt;
        Runnable onComplete = this.onComplete;
        Objects.requireNonNull(scheduler);
        try {
            SynchronizationGuard guard = scheduler.guard;
            EventStore eventStore = scheduler.eventStore;
            Objects.requireNonNull(eventStore);
            // Cleanup runs in its own critical section before the connectivity check, so it
            // happens even when the device is offline.
            guard.runCriticalSection(new LogEventCleanup(eventStore));
            ConnectivityManager connectivityManager = (ConnectivityManager) scheduler.context.getSystemService("connectivity");
            boolean connected = true;
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as offline.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }
            if (!connected) {
                scheduler.guard.runCriticalSection(new RetryRunnable(scheduler, request, attempt));
            } else {
                scheduler.upload(request, attempt);
            }
        } catch (SynchronizationException e) {
            // A SynchronizationException from any guarded step reschedules with the attempt raised
            // by one, so attempt 2 becomes 3, the same number RetryRunnable uses.
            scheduler.workScheduler.schedule(request, attempt + 1);
        } finally {
            // Runs after an upload, a retry or a SynchronizationException, so the caller's
            // completion signal is always sent; other exceptions still propagate after it.
            onComplete.run();
        }
    }
}
