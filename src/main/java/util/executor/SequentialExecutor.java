/*
 * Runs submitted tasks on a delegate executor, one scheduled drain at a time. Under the queue's
 * lock, execute wraps each task, queues it and sets runState to 2. It then passes the single
 * shared drainRunnable to the delegate. runState and runSequence, both guarded by the queue lock,
 * let execute tell whether a drain is already pending so it does not schedule another.
 */
package util.executor;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());
    public final ClickListener drainRunnable;
    public final Executor delegate;
    public final ArrayDeque queue;
    /**
     * runState is 1 when the executor is created and 2 right after execute schedules a drain; in
     * states 3 and 4, execute only queues.
     */
    public int runState;
    /**
     * runSequence is compared after the hand-off to detect that the scheduled drain has already
     * moved on.
     */
    public long runSequence;

    public SequentialExecutor(Executor executor) {
        this.queue = new ArrayDeque();
        this.runState = 1;
        this.runSequence = 0L;
        this.drainRunnable = new ClickListener(this, 0);
        this.delegate = Preconditions.checkNotNull(executor);
    }

    @Override
    public final void execute(Runnable runnable) {
        ClickListener wrapperRunnable;
        long seqCst;
        Preconditions.checkNotNull(runnable);
        synchronized (this.queue) {
            int n = this.runState;
            // In states 3 and 4 a drain is treated as already pending, so the raw task is queued
            // without scheduling another one.
            if (n == 4 || n == 3) {
                this.queue.add(runnable);
                return;
            }
            seqCst = this.runSequence;
            wrapperRunnable = new ClickListener(this, runnable);
            this.queue.add(wrapperRunnable);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.drainRunnable);
            // The unlocked read is only a quick check. The locked recheck of runSequence and
            // runState stops it from overwriting a state that the drain set in the meantime.
            int n = this.runState;
            if (n == 2) {
                synchronized (this.queue) {
                    if (this.runSequence != seqCst) return;
                    if (this.runState != 2) return;
                    this.runState = 3;
                    return;
                }
            }
        } catch (RuntimeException | Error throwable) {
            synchronized (this.queue) {
                int n = this.runState;
                // The wrapper is taken back out only while the state is still 1 or 2; otherwise it
                // stays queued.
                boolean removed = n == 1 || n == 2 ? this.queue.removeLastOccurrence(wrapperRunnable) : false;
                boolean rejected = throwable instanceof RejectedExecutionException;
                // A failure other than a rejection is always rethrown, whatever happened to the
                // queue.
                if (!rejected) {
                    throw throwable;
                }
                // a rejected task that was taken back out of the queue is rethrown to the caller
                if (removed) throw throwable;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String string;
        // Built from the identity hash and the delegate, so two wrappers around the same delegate
        // still print differently.
        StringBuilder stringBuilder = new StringBuilder("SequentialExecutor@");
        stringBuilder.append(System.identityHashCode(this));
        stringBuilder.append("{");
        stringBuilder.append(this.delegate);
        stringBuilder.append("}");
        string = stringBuilder.toString();
        return string;
    }
}
