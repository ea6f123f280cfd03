package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Body of an HttpResponse, read through the connection-closing stream. contentLength falls back to
 * 0 when the connection throws. readString and close swallow every exception, so callers get "" or
 * nothing instead of errors.
 */
public final class ResponseBody implements Closeable {
  public HttpURLConnection connection;
  public ConnectionInputStream stream;

  public long contentLength() {
    try {
      return connection.getContentLength();
    } catch (Exception e) {
    }
    return 0L;
  }

  public String readString() {
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
      StringBuffer buffer = new StringBuffer();
      String line = "";
      // Each line gets "\n" appended, including the last, so "a\r\nb" comes back as "a\nb\n"; the
      // body is closed once fully read.
      while ((line = reader.readLine()) != null) {
        buffer.append(line + "\n");
      }
      String contents = buffer.toString();
      close();
      return contents;
    } catch (Exception e) {
    }
    return "";
  }

  @Override
  public void close() {
    try {
      stream.close();
      connection.disconnect();
    } catch (Exception e) {
    }
  }
}
