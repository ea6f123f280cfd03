/*
 * Binds each request to this factory through its payload, so HttpCall later reads this factory's
 * interceptors and timeouts, and registers each new call in the dispatcher's waiting list.
 */
package network;

import android.text.TextUtils;

import java.util.List;

import app.core.MultiTypeHolder;

import app.media.MediaHolder;

import http.CallFactory;

/** Factory for {@link HttpCall} instances based on the builder. */
public final class HttpCallFactory extends CallFactory {
  public MultiTypeHolder dispatcher;

  @Override
  public HttpCall newCall(MediaHolder request) {
    // Null is returned when the request has no task queue or an empty URL string; the payload is
    // set either way.
    HttpCall call = null;
    request.payload = this;
    if (request.getTaskQueue() != null) {
      request.getTaskQueue().url();
      if (!TextUtils.isEmpty(request.getTaskQueue().url().toString())) {
        call = new HttpCall(request, dispatcher);
        ((List) dispatcher.cache).add(call);
      }
    }
    return call;
  }
}
