/*
 * Base for main-thread dispatchers that derives a display name by identity comparison with the
 * loaded main dispatcher and its immediate variant, otherwise falling back to class name plus hex
 * hash.
 */
package coroutines.internal;

import debug.Debug;
import internal.MainDispatcherLoader;

public abstract class MainDispatcher extends CoroutineDispatcher {
  public final String name() {
    CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
    MainDispatcher main = MainDispatcherLoader.dispatcher;
    if (this == main) {
      return "Dispatchers.Main";
    }
    MainDispatcher immediate = null;
    try {
      // When main offers no immediate variant, immediate stays null, so only an exact main match
      // can produce a name.
      immediate = main.immediate();
    } catch (UnsupportedOperationException e) {
      // The main dispatcher may not offer an immediate variant.
    }
    return this == immediate ? "Dispatchers.Main.immediate" : null;
  }

  @Override
  public String toString() {
    final String name;
    // A null name from name() selects the fallback, for example MyDispatcher@1a2b.
    return (name = this.name()) != null ? name : getClass().getSimpleName() + '@' + Debug.hexHash(this);
  }

  public abstract MainDispatcher immediate();
}
