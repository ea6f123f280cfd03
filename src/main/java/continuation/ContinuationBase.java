/*
 * Adds a coroutine context and an intercepted continuation to BaseContinuation. The context is
 * either passed in or taken from the completion continuation. releaseIntercepted waits for a
 * cancellable continuation to leave its busy state, then detaches any handle it still holds, and
 * finally marks the interception as released.
 */
package continuation;

import coroutines.ContextElement;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.Interceptor;
import coroutines.InterceptorKey;

import dispatch.CancelState;
import dispatch.CancellableImpl;

import intrinsics.KotlinIntrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jobs.DisposableHandle;

public abstract class ContinuationBase extends BaseContinuation {
    public transient Continuation intercepted;
    public final CoroutineContext context;

    /**
     * The context may be null at this point, and the check is made only when getContext is called.
     */
    public ContinuationBase(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        // Throws if this continuation was built without a context, for example from a null
        // completion.
        KotlinIntrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation2 = this.intercepted;
        // There is nothing to release when nothing was intercepted or when the continuation
        // intercepted itself.
        if (!(continuation2 == null || continuation2 == this)) {
            ContextElement element = getContext().get(InterceptorKey.key);
            KotlinIntrinsics.checkNotNull(element);
            Interceptor interceptor = (Interceptor) element;
            CancellableImpl cancellable = (CancellableImpl) continuation2;
            AtomicReferenceFieldUpdater updater;
            // spin until the state is no longer the busy marker
            do {
                updater = CancellableImpl.stateUpdater;
            } while (updater.get(cancellable) == CancelState.BUSY);
            Object state = updater.get(cancellable);
            DisposableHandle handle;
            // Only a DisposableHandle state is detached, and any other state is left alone.
            if (state instanceof DisposableHandle) {
                handle = (DisposableHandle) state;
            } else {
                handle = null;
            }
            if (handle != null) {
                handle.detach();
            }
        }
        // Set in every case, so after this call the field holds the NONE marker and not a live
        // continuation.
        this.intercepted = Marker.NONE;
    }

    public ContinuationBase(Continuation continuation) {
        // Takes the context from the completion, or null when there is no completion.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
