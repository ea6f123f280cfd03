/*
 * Continuation that accepts one resumption, using a compare-and-set guarded decision flag to
 * choose between recording an early resume and forwarding the result.
 */
package coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import androidx.emoji2.text.l_2;
import androidx.lifecycle.d0_2;

import internal.DispatchedContinuation;

public final class OnceResumeContinuation<T> extends DispatchedContinuation<T> {
  

  private volatile int _decision;

  /**
   * The updater allows atomic compare-and-set on the volatile int without a separate atomic
   * object.
   */
  public static final AtomicIntegerFieldUpdater decisionUpdater= AtomicIntegerFieldUpdater.newUpdater(OnceResumeContinuation.class, "_decision");

  
  @Override
  public void resumeWith(Object result) {
    // _decision: 0 = undecided, 1 = suspended, 2 = resumed before suspending
    boolean resumedEarly;
    // Loops only when the compare-and-set loses a race, then rereads the new state.
    while (true) {
      int decision = _decision;
      resumedEarly = false;
      if (decision != 0) {
        if (decision != 1) {
          // A value of 2 means an earlier resume already won.
          throw new IllegalStateException("Already resumed".toString());
        }
        break;
      }
      if (decisionUpdater.compareAndSet(this, 0, 2)) {
        resumedEarly = true;
        break;
      }
    }
    // An early resume leaves the result unforwarded here.
    if (resumedEarly) return;

    l_2.j(d0_2.p(continuation),d0_2.u(result,continuation),null,2);

  }

  @Override
  public void resume(Object value) {
    // Routing through resumeWith keeps the same single-resume check.
    resumeWith(value);
  }
}
