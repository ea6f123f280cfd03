/*
 * A continuation base for coroutines whose suspension is restricted, which may only run in the
 * empty coroutine context.
 */
package continuation;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        // A null completion is allowed. A completion with any non-empty context is rejected with
        // IllegalArgumentException.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
