/*
 * Builds a TncManager whose HttpCallFactory carries millisecond timeouts, an interceptor list and
 * a fresh dispatcher holder. When autoSwitch is on, a new TncInterceptor goes first in that list
 * and is also kept on the manager as tncStatus. The extra interceptors follow in their list order.
 * checkTimeout is a separate static check that turns a timeout and unit into whole milliseconds as
 * an int.
 */
package config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.MultiTypeHolder;

import network.HttpCallFactory;

import http.Interceptor;

import tnc.TncInterceptor;

public final class TncConfigBuilder {
  public boolean autoSwitch = true;
  /** Extra interceptors, added after the auto-switch interceptor. */
  public final ArrayList<Interceptor> interceptors = new ArrayList<>();
  public int connectTimeout = 10000;
  public int readTimeout = 10000;
  public int writeTimeout = 10000;

  /**
   * Rejects negatives, a null unit, values above Integer.MAX_VALUE ms, and nonzero values that
   * round down to 0 ms: 500 microseconds gives toMillis 0 with timeout > 0 and throws "too small",
   * while 0 in any unit returns 0.
   */
  public static int checkTimeout(long timeout, TimeUnit unit) {
    if (timeout < 0) {
      throw new IllegalArgumentException("timeout < 0");
    }
    if (unit == null) {
      throw new NullPointerException("unit == null");
    }
    long millis = unit.toMillis(timeout);
    if (millis > Integer.MAX_VALUE) {
      throw new IllegalArgumentException("timeout too large.");
    }
    if (millis == 0 && timeout > 0) {
      throw new IllegalArgumentException("timeout too small.");
    }
    return (int) millis;
  }

  public TncManager build() {
    TncManager manager = new TncManager();
    // The elements are copied into a new list, so changing the public interceptors field after
    // build leaves the built factory's list unchanged.
    List<Interceptor> interceptors = new ArrayList<>();
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    long connectTimeout = this.connectTimeout;
    long writeTimeout = this.writeTimeout;
    long readTimeout = this.readTimeout;
    // Auto Switch
    if (autoSwitch) {
      // Kept on the manager so that TncManager.init can later copy the instance id onto this
      // interceptor.
      manager.tncStatus = new TncInterceptor();
      interceptors.add(manager.tncStatus);
    }
    // Inject interceptors
    if (this.interceptors != null && this.interceptors.size() > 0) {
      for (Interceptor interceptor : this.interceptors) {
        interceptors.add(interceptor);
      }
    }
    HttpCallFactory config = new HttpCallFactory();
    config.connectTimeout = connectTimeout;
    config.readTimeout = readTimeout;
    config.writeTimeout = writeTimeout;
    config.connectUnit = timeUnit;
    config.readUnit = timeUnit;
    config.writeUnit = timeUnit;
    config.interceptors = interceptors;
    // Each build gets its own holder, which HttpCallFactory.newCall and HttpCall use for their
    // waiting and running call lists.
    config.dispatcher = new MultiTypeHolder(16);
    manager.config = config;
    return manager;
  }
}
