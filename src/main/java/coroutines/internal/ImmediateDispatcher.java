/*
 * Handler-based dispatcher that always reports itself as immediate and returns itself when asked
 * for its immediate variant.
 */
package coroutines.internal;

import internal.HandlerDispatcher;

public final class ImmediateDispatcher extends HandlerDispatcher implements Suspended {
  @Override
  public boolean isImmediate() {
    return true;
  }

  @Override
  public ImmediateDispatcher immediateDispatcher() {
    // Returning this keeps repeated immediate lookups on one instance.
    return this;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
