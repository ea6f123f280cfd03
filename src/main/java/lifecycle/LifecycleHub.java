package lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import listener.LifecycleListener;

import util.CollectionUtils;

/**
 * Passes lifecycle events on to every registered listener. The set is backed by a WeakHashMap, so
 * a listener that nothing else references can drop out without being removed.
 */
public final class LifecycleHub implements LifecycleObserver {
  public final Set listeners =
      Collections.newSetFromMap(new WeakHashMap());

  @Override
  public void onDestroy() {
    // The loop runs over the result of CollectionUtils.snapshot rather than the live weak set, and
    // casts it to an ArrayList of listeners.
    for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }
}
