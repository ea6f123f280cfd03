/*
 * One target field serves three callback roles, and its type depends on the method called. As a
 * deferred handler, it installs a newly available native component into a NativeComponentProxy. As
 * a critical section, it asks an EventStore to clean up. As a store function, it clears
 * dropped-event records in a SqliteEventStore's database and stamps the metrics upload time.
 * Callers must pass the target type that matches the role they use.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Objects;

import deferred.Deferred;
import deferred.Provider;
import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;
import persistence.EventStore;
import persistence.SqliteEventStore;
import synchronization.SynchronizationGuard;
import transport.Encoding;

public final class LogEventCleanup implements SynchronizationGuard.CriticalSection, SqliteEventStore.Function,
        Deferred.DeferredHandler {
    public final Object target;

    public LogEventCleanup(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provider's value is set into the proxy's component holder, replacing whatever it
        // held before.
        proxy.component.set((NativeComponent) provider.get());
    }

    @Override
    public Object call() {
        // Whatever cleanUp returns becomes the critical section's result.
        return ((EventStore) target).cleanUp();
    }

    // Clears dropped-event records and stamps the time of the metrics upload.
    @Override
    public Object execute2(Object object) {
        SqliteEventStore store = (SqliteEventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) object;
        Encoding encoding = SqliteEventStore.ENCODING;
        Objects.requireNonNull(store);
        // Both statements run on the database the store passes in; the timestamp is the store
        // clock's reading at execution, joined into the SQL as a number.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                .execute();
        return null;
    }
}
