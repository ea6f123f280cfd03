/*
 * Base for continuations that carry a coroutine context. The one-argument constructor takes the
 * context from the completion, or null when there is no completion, and getContext then insists
 * that the context is non-null. After any release, l always sets intercepted to b_2.l.
 */
package ea;

import ca.Continuation;
import ca.ContinuationInterceptor;
import ca.CoroutineContext;
import v.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public transient Continuation<Object> intercepted;

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    // Hands the intercepted continuation back to its interceptor and marks it as released.
    @Override
    public void l() {
        Continuation<Object> intercepted = this.intercepted;
        // Skipped when nothing was intercepted or when the continuation is its own intercepted
        // value.
        if (intercepted != null && intercepted != this) {
            CoroutineContext coroutineContext = this.context;
            Intrinsics.checkNotNull(coroutineContext);
            int key = ContinuationInterceptor.a;
            CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key.l);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).j(intercepted);
        }
        this.intercepted = b_2.l;
    }

    public final CoroutineContext context;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }
}
