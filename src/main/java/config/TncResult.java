package config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of a TNC request.
 */
public final class TncResult {

  public final boolean fromCache;
  public final int code;

  public final String key;

  public final Map headers;

  public final String url;

  public final long endTime;

  public final long startTime;

  public File cacheFile = null;

  public TncResult(
      boolean fromCache,
      int code,
      String key,
      HashMap headers,
      String url,
      long endTime,
      long startTime) {
    this.fromCache = fromCache;
    this.code = code;
    this.key = key;
    // The map is stored as given, not copied.
    this.headers = headers;
    this.url = url;
    this.endTime = endTime;
    this.startTime = startTime;
  }
  /**
   * Get the duration of the TNC request.
   *
   * @return Duration of the TNC request.
   */
  public long duration() {
    // The result uses the same units as the timestamps; endTime 1500 and startTime 1200 give 300.
    // It is negative if the end precedes the start.
    return endTime - startTime;
  }
}
