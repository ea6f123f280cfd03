/*
 * Runs one request over HttpURLConnection and tracks it in the dispatcher holder shared with
 * HttpCallFactory: newCall adds the call to the cache list, execute moves it to the delegate list,
 * and connect removes it in its finally block. execute either sends the request through a copy of
 * the factory's interceptors ending in ConnectionInterceptor, which calls connect, or calls
 * connect directly. enqueue hands the call and callback to the holder's executor. The static
 * canceled flag is shared by all calls.
 */
package network;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MultiTypeHolder;

import app.media.MediaHolder;

import chain.RealRequestChain;

import click.ClickListener;

import delegate.RequestDelegate;

import http.Call;
import http.CallFactory;
import http.Callback;
import http.Interceptor;
import http.Response;

import media.MediaType;

/**
 * A call that runs a request over {@link HttpURLConnection}, passing it through the factory's
 * interceptors first when there are any.
 */
public final class HttpCall implements Call {
  public final MediaHolder request;
  public final MultiTypeHolder pool;
  /**
   * Static, so once true every later execute returns null and connect disconnects after the status
   * arrives.
   */
  public static final AtomicBoolean canceled = new AtomicBoolean(false);

  public HttpCall(MediaHolder request, MultiTypeHolder dispatcher) {
    this.request = request;
    this.pool = dispatcher;
  }

  public Response execute() {
    MediaHolder request = this.request;
    MultiTypeHolder dispatcher = this.pool;
    ((List) dispatcher.cache).remove(this);
    ((List) dispatcher.delegate).add(this);
    int reserveSize = ((List) dispatcher.cache).size();
    int busySize = ((List) dispatcher.delegate).size();
    // Waiting plus running calls must not exceed the limit held in source: with limit 4, two
    // waiting and three running counting this one, 5 > 4, so the call leaves the running list and
    // returns null without going back to the waiting list.
    if (reserveSize + busySize <= ((AtomicInteger) dispatcher.source).get() && !canceled.get()) {
      try {
        // Interceptors apply only when the request was bound to a factory with a nonempty list;
        // the copy lets ConnectionInterceptor be appended without changing the factory's list.
        if (request.payload != null && ((CallFactory) request.payload).interceptors != null && ((CallFactory) request.payload).interceptors.size() > 0) {
          List<Interceptor> interceptors = new ArrayList<>(((CallFactory) request.payload).interceptors);
          interceptors.add(new ConnectionInterceptor(this));
          RealRequestChain chain = new RealRequestChain();
          chain.index = 0;
          chain.interceptors = interceptors;
          chain.request = request;
          // The chain starts at the first interceptor, and its last element,
          // ConnectionInterceptor, is what reaches connect.
          return interceptors.get(0).intercept(chain);
        }
        return connect(request);
      } catch (Throwable e) {
        ((List) dispatcher.delegate).remove(this);
        // Errors are rethrown; any other failure, including the IOException from connect, makes
        // execute return null.
        if (e instanceof Error) {
          throw (Error) e;
        }
        return null;
      }
    }
    ((List) dispatcher.delegate).remove(this);
    // Reached when the limit is exceeded or calls are canceled.
    return null;
  }

  public HttpResponse connect(MediaHolder request) throws IOException {
    MultiTypeHolder dispatcher = this.pool;
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(request.getTaskQueue().url().toString()).openConnection();
      if (request.getHeaderMap() != null && request.getHeaderMap().size() > 0) {
        // Each value of a header is added as its own property, so a multi-valued header is sent as
        // repeated entries.
        for (Map.Entry entry : (Set<Map.Entry>) request.getHeaderMap().entrySet()) {
          List<String> values = (List<String>) entry.getValue();
          for (String v : values) {
            connection.addRequestProperty((String) entry.getKey(), v);
          }
        }
      }
      // With no body the request is a GET; otherwise the method comes from the request delegate.
      if (request.getMemoryCache() == null) {
        connection.setRequestMethod("GET");
      } else {
        // A Content-Type from the body's media type is added only when the call's headers lack one
        // and the type's value is non-empty.
        if (this.request.getHeaderMap() == null
            || !this.request.getHeaderMap().containsKey("Content-Type")) {
          if (request.getMemoryCache().mediaType != null
              && !TextUtils.isEmpty(((MediaType) request.getMemoryCache().mediaType).value))
            connection.addRequestProperty("Content-Type", ((MediaType) request.getMemoryCache().mediaType).value);
        }
        connection.setRequestMethod((String) ((RequestDelegate) request.delegate).method);
        // Only POST writes the body, as bytes in the platform default charset; other methods with
        // a body send no content.
        if ("POST".equalsIgnoreCase((String) ((RequestDelegate) request.delegate).method)) {
          OutputStream os = connection.getOutputStream();
          os.write(((String) request.getMemoryCache().content).getBytes());
          os.flush();
          os.close();
        }
      }
      // Each timeout is applied only when the request was bound to a factory with its matching unit.
      if (request.payload != null) {
        if (((CallFactory) request.payload).connectUnit != null) {
          connection.setConnectTimeout(
              (int) ((CallFactory) request.payload).connectUnit.toMillis(((CallFactory) request.payload).connectTimeout));
        }
        if (((CallFactory) request.payload).readUnit != null) {
          connection.setReadTimeout(
              (int) ((CallFactory) request.payload).readUnit.toMillis(((CallFactory) request.payload).readTimeout));
        }
      }
      connection.connect();
      // getResponseCode sends the request and waits for the status line, so the cancel check below
      // sees the flag as it is after the server answered.
      connection.getResponseCode();
      if (canceled.get()) {
        connection.disconnect();
        return null;
      }
      HttpResponse response = new HttpResponse();
      response.connection = connection;
      return response;
    } catch (Exception e) {
      // Every failure surfaces as an IOException carrying its cause.
      if (connection != null) {
        connection.disconnect();
      }
      throw new IOException(e);
    } finally {
      ((List) dispatcher.delegate).remove(this);
    }
  }

  /**
   * Returns at once; the call runs on the executor held in the holder's target field.
   */
  public void enqueue(Callback callback) {
    MultiTypeHolder dispatcher = this.pool;
    ((ExecutorService) dispatcher.target).submit(new ClickListener(HttpCall.this, callback, 16));
  }

  @Override
  public Object clone() {
    // The clone shares the request and holder but is not added to the waiting list, unlike calls
    // made by newCall.
    return new HttpCall(request, pool);
  }
}
