package app.tasks;

/**
 * Reused through one shared instance, since run keeps no state.
 */
public final class AlarmReceiverRef implements Runnable {
    public static final AlarmReceiverRef INSTANCE = new AlarmReceiverRef();

    // The alarm scheduler's receiver passes this as its "upload done" step, which has nothing to
    // do. (It used to read a static field of that library receiver, which is not in this build.)
    @Override
    public final void run() {
    }
}
