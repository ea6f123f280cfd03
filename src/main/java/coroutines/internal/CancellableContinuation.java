/*
 * Marks a continuation as cancellable without adding any members to Continuation.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;

public interface CancellableContinuation<T> extends Continuation {

}
