/*
 * Concrete cancellable continuation that hands its context and active flag to the base class,
 * always passing true as the middle argument.
 */
package coroutines.internal;

import context.CoroutineContext;

public class CancellableContinuationImpl<T> extends AbstractCancellableContinuation<T> implements CancellableContinuation<T> {
  
  public CancellableContinuationImpl(CoroutineContext context, boolean active) {
    super(context, true, active);
  }

  
}
