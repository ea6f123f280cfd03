/*
 * Wraps a connection's input stream so that closing it also disconnects the HttpURLConnection;
 * HttpResponse.body sets both fields. Each method forwards to stream while it is set. With no
 * stream the methods do nothing and return 0 or false.
 */
package network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectionInputStream extends InputStream {

    public InputStream stream;
    public HttpURLConnection connection;

    @Override
    public int available() throws IOException {
        return stream != null ? stream.available() : 0;
    }

    @Override
    public void close() throws IOException {
        // The stream is closed before the connection is disconnected, and both fields are nulled,
        // so a second close does nothing.
        if (stream != null) {
            stream.close();
            stream = null;
        }
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        if (stream != null) {
            stream.mark(readlimit);
        }
    }

    @Override
    public boolean markSupported() {
        return stream != null && stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return stream != null ? stream.read() : 0;
    }

    @Override
    public void reset() throws IOException {
        if (stream != null) {
            stream.reset();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        return stream != null ? stream.skip(n) : 0;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return stream != null ? stream.read(buffer) : 0;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return stream != null ? stream.read(buffer, byteOffset, byteCount) : 0;
    }
}
