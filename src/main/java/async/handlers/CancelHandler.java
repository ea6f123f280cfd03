/*
 * Completion callback whose behaviour depends on type. Type 0 forwards a finished job's outcome
 * into a PermissionResultListener's future. Type 1 removes a pending Runnable from a
 * StoreValueState's handler. Every other type passes the stored value to a ResultSink. invoke
 * casts its argument to Throwable, delegates to handle and always returns EmptyResult.INSTANCE.
 */
package async.handlers;

import app.functions.PermissionCallback;

import app.collections.BaseTask;

import java.util.concurrent.CancellationException;

import async.ValueProvider;

import futures.PermissionResultListener;

import futures.RequestFuture;

import dispatch.StoreValueState;

import sinks.ResultSink;

import results.EmptyResult;

public final class CancelHandler extends BaseTask implements PermissionCallback {
    public final int type;
    /**
     * target and value are cast according to type inside handle; a mismatch throws
     * ClassCastException at that point, not here.
     */
    public final Object target;
    public final Object value;

    public CancelHandler(Object target, Object value, int type) {
        super(1);
        this.type = type;
        this.target = target;
        this.value = value;
    }

    public final void handle(Throwable throwable) {
        // For type 0 a null throwable means success, and value must then be a ValueProvider whose
        // result is passed to set.
        switch (this.type) {
            case 0:
                // Forwards the outcome of the finished job to the listener's future.
                if (throwable != null) {
                    // completed is set before the cancel attempt; the listener's references are
                    // cleared only when the future exists and cancel(true) succeeds.
                    if (throwable instanceof CancellationException) {
                        PermissionResultListener listener = (PermissionResultListener) this.target;
                        listener.completed = true;
                        RequestFuture future = listener.future;
                        if (future != null && future.delegate.cancel(true)) {
                            listener.tag = null;
                            listener.future = null;
                            listener.cancellationFuture = null;
                        }
                    } else {
                        PermissionResultListener listener = (PermissionResultListener) this.target;
                        listener.completed = true;
                        RequestFuture future = listener.future;
                        // Any other error is stored as the future's exception; if setException
                        // returns false, tag and the futures are kept.
                        if (future != null && future.delegate.setException(throwable)) {
                            listener.tag = null;
                            listener.future = null;
                            listener.cancellationFuture = null;
                        }
                    }
                } else {
                    ((PermissionResultListener) this.target).set(((ValueProvider) this.value).getResult());
                }
                return;
            // The throwable is ignored, and the Runnable held in value is removed from the handler
            // whatever the outcome.
            case 1:
                ((StoreValueState) this.target).handler.removeCallbacks((Runnable) this.value);
                return;
            // The throwable is ignored, and value reaches the sink even when the job failed.
            default:
                ((ResultSink) this.target).accept(this.value);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        switch (this.type) {
            case 0:
                handle((Throwable) obj);
                return emptyResult;
            case 1:
                handle((Throwable) obj);
                return emptyResult;
            default:
                handle((Throwable) obj);
                return emptyResult;
        }
    }
}
