/*
 * Turns a failed HttpURLConnection response into a readable message. readErrorMessage returns null
 * for any 2xx status; otherwise it builds text from the URL, the status code and the error body
 * that readErrorStream collects. close disconnects the wrapped connection, so the message should
 * be read before closing.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class ErrorResponseReader implements Closeable {
  public final HttpURLConnection connection;

  public ErrorResponseReader(HttpURLConnection connection) {
    this.connection = connection;
  }

  /**
   * Collects the error body line by line and ends each line with a newline, so a body with lines
   * "a" and "b" gives "a\nb\n". The finally block closes the reader even when reading throws, and
   * it swallows close failures so they cannot replace the read result or the original exception.
   */
  public static String readErrorStream(HttpURLConnection connection) throws IOException {
    InputStream errorStream = connection.getErrorStream();
    // getErrorStream gives null when the server sent no error body, so an empty string keeps the
    // message from containing "null".
    if (errorStream == null) {
      return "";
    }
    BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));

    StringBuilder error = new StringBuilder();

    String s;
    try {
      while ((s = reader.readLine()) != null) {
        error.append(s).append('\n');
      }
    } finally {
      try {
        reader.close();
      } catch (Exception e) {
      }
    }
    return error.toString();
  }

  public String readErrorMessage() {
    try {
      int code = connection.getResponseCode();
      if (code / 100 == 2) {
        // Any 2xx response counts as a success.
        return null;
      }
    } catch (IOException e) {
      // Fall through and report the failure below.
    }
    // This is reached for non-2xx codes and also when the first getResponseCode call threw; if
    // this second attempt throws, the failure is logged and its message is returned instead.
    try {
      return "Unable to fetch "
              + connection.getURL()
              + ". Failed with "
              + connection.getResponseCode()
              + "\n"
              + readErrorStream(connection);
    } catch (IOException e) {
      Logger.warning("get error failed ",e);
      return e.getMessage();
    }
  }

  @Override
  public void close() {
    connection.disconnect();
  }
}
