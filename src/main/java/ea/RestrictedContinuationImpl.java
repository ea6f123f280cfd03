/*
 * Base for continuations limited to an empty context. The constructor throws
 * IllegalArgumentException for a non-null completion whose context is not EmptyCoroutineContext.l,
 * and getContext always returns that same value.
 */
package ea;

import ca.Continuation;
import ca.CoroutineContext;
import ca.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.l) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.l;
    }
}
