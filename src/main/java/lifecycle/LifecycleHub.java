/*
 * Forwards Glide lifecycle events to each listener in a weakly keyed set, so a listener held
 * nowhere else drops out without being removed. Each event iterates a snapshot copy from
 * Util.getSnapshot, so listeners may add or remove themselves while being notified.
 */
package lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.util.Util;

public final class LifecycleHub implements LifecycleListener {
  public final Set listeners =
      Collections.newSetFromMap(new WeakHashMap());

  @Override
  public void onDestroy() {
    for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }
}
