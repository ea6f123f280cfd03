package app.tasks;

import androidx.appcompat.widget.s0_2;

import crashlytics.DeferredProxy;
import deferred.Deferred;
import deferred.Provider;
import runtime.TransportContext;
import synchronization.SynchronizationGuard;

/**
 * The meaning of first and second depends on which interface method is called, and each method
 * casts them differently.
 */
public final class CombinedCallback implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, s0_2.a_2 {
    public final Object first;
    public final Object second;

    public CombinedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Provider provider) {
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) this.second;
        int marker = DeferredProxy.INIT_MARKER;
        // Both handlers receive the same provider, first before second.
        firstHandler.onResult(provider);
        secondHandler.onResult(provider);
    }

    @Override
    public Object call() {
        // In a critical section, first is the Uploader and second the context whose pending events
        // are checked.
        Uploader scheduler = (Uploader) this.first;
        TransportContext request = (TransportContext) this.second;
        return scheduler.eventStore.hasPendingEventsFor(request);
    }
}
