package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Reused through one shared instance, since run keeps no state.
 */
public final class AlarmReceiverRef implements Runnable {
    public static final AlarmReceiverRef INSTANCE = new AlarmReceiverRef();

    // Only reads a static field of the receiver; the value is not used.
    @Override
    public final void run() {
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
