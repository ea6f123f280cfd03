/*
 * Shared no-op handle: dispose does nothing and childCancelled refuses every cause.
 */
package coroutines.internal;

public final class NonDisposableHandle implements DisposableHandle,ChildHandle {
  
  public static final NonDisposableHandle INSTANCE=new NonDisposableHandle();

  @Override
  public void dispose() {

  }

  @Override
  public boolean childCancelled(Throwable cause) {
    // False for every cause, including null.
    return false;
  }

  @Override
  public String toString() {
    return "NonDisposableHandle";
  }
}
