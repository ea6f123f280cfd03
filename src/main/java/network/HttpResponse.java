/*
 * Presents an opened HttpURLConnection as a Response: the status code, with -1 when reading it
 * fails, a body whose stream disconnects the connection on close, and the headers as a flat
 * name/value array.
 */
package network;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.TaggedHolder;

import http.Response;

public final class HttpResponse extends Response {
    public HttpURLConnection connection;

    @Override
    public int code() {
        try {
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public boolean isSuccessful() {
        // Reads the status twice, once per bound; only 200 through 299 succeed, so the -1 fallback
        // counts as failure.
        return code() >= 200 && code() < 300;
    }

    @Override
    public ResponseBody body() {
        try {
            // A new body is made on each call; null comes back when getInputStream throws, as
            // HttpURLConnection does for error statuses of 400 and above.
            ResponseBody body = new ResponseBody();
            body.connection = connection;
            InputStream stream = connection.getInputStream();
            ConnectionInputStream cis = new ConnectionInputStream();
            cis.stream = stream;
            cis.connection = connection;
            body.stream = cis;
            return body;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void close() {
        // Closing opens a body only to close it, which also disconnects; a null body's exception
        // is swallowed.
        try {
            body().close();
        } catch (Exception e) {
        }
    }

    @Override
    public TaggedHolder headers() {
        // Names and values alternate, one pair per value: "Accept: a, b" becomes [Accept, a,
        // Accept, b].
        List<String> headerList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            List<String> values = entry.getValue();
            for (String v : values) {
                // Content-Range is left out of partial (206) responses
                if ("Content-Range".equalsIgnoreCase(entry.getKey()) && code() == 206) continue;
                headerList.add(entry.getKey());
                headerList.add(v);
            }
        }
        return new TaggedHolder(headerList.toArray(new String[headerList.size()]), 23);
    }

    @Override
    public String toString() {
        return "";
    }
}
