/*
 * Coordinates heartbeat storage through tasks on one private executor. flushHeartBeats records an
 * entry through HeartBeatCleanupTask, and getHeartBeatHeader drains and encodes the store through
 * HeartBeatPayloadBuilder. Both tasks lock the controller, so they never overlap. When
 * f0.i_2.a(context) returns false, neither task is submitted; flushing is also skipped when no
 * HeartBeatSubscriber is registered.
 */
package app.heartbeat;

import a9.b_2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatHeaderProvider, HeartBeatFlusher {

    public static final int DEFAULT_VALUE;

    public final Context context;

    public final b_2<HeartBeatStore> storageProvider;

    public final b_2<g9.g_2> userAgentProvider;

    public final Set<HeartBeatSubscriber> interceptors;

    public final Executor executor;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeartBeatController(Context context, String appId, Set<HeartBeatSubscriber> interceptors, b_2<g9.g_2> userAgentProvider) {
        // Each get() builds a new HeartBeatStore for the same context and appId, so every task run
        // opens its own store object.
        b_2<HeartBeatStore> storageProvider = () -> {
            return new HeartBeatStore(context, appId);
        };
        // Zero core threads, at most one worker and an unbounded queue: tasks run one at a time in
        // submission order, and the thread ends after 30 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                HeartBeatThreadFactory.INSTANCE);
        this.storageProvider = storageProvider;
        this.interceptors = interceptors;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public com.google.android.gms.tasks.Task<String> getHeartBeatHeader() {
        boolean isReady = f0.i_2.a(context);
        if (!isReady) {
            // The empty string stands in for the header when the check fails; nothing is read from
            // the store.
            return s6.l_2.e("");
        }
        return s6.l_2.c(executor, new HeartBeatPayloadBuilder(this));
    }

    public s6.i_2<Void> flushHeartBeats() {
        if (interceptors.size() > 0) {
            boolean isReady = f0.i_2.a(context);
            if (isReady) {
                return s6.l_2.c(executor, new HeartBeatCleanupTask(this));
            }
        }
        return s6.l_2.e((Void) null);
    }
}
