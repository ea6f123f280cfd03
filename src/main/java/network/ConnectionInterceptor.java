package network;

import java.io.IOException;

import app.media.MediaHolder;

import chain.RealRequestChain;

import http.Interceptor;
import http.Response;

/** A connection interceptor that opens the connection and obtains a response. */
public final class ConnectionInterceptor implements Interceptor {
  public final HttpCall call;

  public ConnectionInterceptor(HttpCall call) {
    this.call = call;
  }

  /**
   * This is the last link of the chain. It never calls further interceptors; it opens the real
   * connection for the chain's request, which must be a MediaHolder.
   */
  @Override
  public Response intercept(RealRequestChain chain) throws IOException {
    MediaHolder request = (MediaHolder) chain.request;
    return call.connect(request);
  }
}
