/*
 * Runs a one-shot timeout on its own thread, started by the constructor, and calls back the owner
 * if the wait ends before the public latch is counted down. Counting down first ends the thread
 * without a callback.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatcher extends Thread {

    /**
     * Weak, so the owner is not kept alive; once it is collected, no callback runs and timedOut
     * stays false.
     */
    public final WeakReference<TimeoutCallback> owner;
    public final long timeoutMillis;
    public final CountDownLatch latch;

    public boolean timedOut;

    public TimeoutWatcher(TimeoutCallback owner, long timeoutMillis) {
        this.owner = new WeakReference<>(owner);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        this.start();
    }

    @Override
    public final void run() {
        try {
            // If false, countdown timed out, and we let the caller know
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutCallback cb = owner.get();

                if (cb != null) {
                    cb.onTimeout();
                    // Set only after onTimeout returns, so it stays false if the callback throws.
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait is treated as a timeout
            TimeoutCallback cb = owner.get();

            if (cb != null) {
                cb.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
