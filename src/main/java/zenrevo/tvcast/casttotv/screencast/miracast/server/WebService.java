/*
 * Runs a NanoHTTPD server on port 8080 that sends regular files under external storage, whole or
 * as one byte range, addressed by their path below the storage root. onStartCommand brings up one
 * process-wide FileServer held in a static field, and brings up a new one when the last is no
 * longer alive; onDestroy stops it under the same class lock. serve maps the URI to a file,
 * refuses anything that is not a file under the root, picks a MIME type and answers 200, 206, 404,
 * 416 or 500.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local web server the TV fetches the cast media from: http://&lt;Wi-Fi address&gt;:8080/&lt;path&gt;, where path is
 * the file's absolute path with "&lt;external storage directory&gt;/" removed. Started by the screens with
 * startService on each use and never stopped: the first start command starts the server, later ones keep it.
 */
public class WebService extends Service {

    public static final int PORT = 8080;
    private static final String TAG = "WebService";

    /** One server for the process, whichever start command brought it up. */
    private static FileServer server;

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The class lock makes this check-and-start and onDestroy's stop one at a time, since
        // server is static and shared by every instance of the service.
        synchronized (WebService.class) {
            if (server == null || !server.isAlive()) {
                FileServer fileServer = new FileServer();
                try {
                    fileServer.start();
                    // Stored only after start succeeds, so a failed bind leaves the field null or
                    // dead and the next start command tries again.
                    server = fileServer;
                    Log.i(TAG, "serving external storage on port " + PORT);
                } catch (IOException e) {
                    Log.e(TAG, "web server could not start on port " + PORT + ": " + e.getMessage(), e);
                }
            }
        }
        // START_STICKY asks the system to recreate the service after its process is killed, which
        // runs this method again and starts a new server.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (WebService.class) {
            if (server != null) {
                server.stop();
                server = null;
            }
        }
        super.onDestroy();
    }

    /** Serves the files under external storage, whole or as one byte range. */
    static final class FileServer extends NanoHTTPD {

        FileServer() {
            super(PORT);
        }

        @Override
        public Response serve(IHTTPSession session) {
            // NanoHTTPD hands the path already percent-decoded.
            String path = session.getUri();
            // The URI begins with "/", so it resolves below the storage root; e.g. "/Movies/a.mp4"
            // maps to <root>/Movies/a.mp4.
            File file = new File(Environment.getExternalStorageDirectory(), path);
            // Directories, missing files and paths whose canonical form leaves the storage root,
            // for example through "..", all get 404.
            if (!file.isFile() || !isUnder(Environment.getExternalStorageDirectory(), file)) {
                Log.w(TAG, session.getMethod() + " " + path + " -> 404");
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + path);
            }
            String mime = mimeType(file.getName());
            long length = file.length();
            String range = session.getHeaders().get("range");
            try {
                // Without a bytes range the whole file is sent, with Accept-Ranges telling the
                // receiver it may ask for ranges later when it seeks.
                if (range == null || !range.trim().startsWith("bytes=")) {
                    Response response = newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), length);
                    response.addHeader("Accept-Ranges", "bytes");
                    Log.d(TAG, session.getMethod() + " " + path + " -> 200 " + mime + " " + length);
                    return response;
                }
                // One range only: "bytes=a-b", "bytes=a-" or the suffix "bytes=-n".
                String spec = range.trim().substring(6).split(",")[0].trim();
                int dash = spec.indexOf('-');
                long start, end;
                try {
                    // For a 1000-byte file, "bytes=-100" gives 900-999, "bytes=200-" gives 200-999
                    // and "bytes=500-2000" is cut to 500-999.
                    if (dash == 0) {
                        start = Math.max(0, length - Long.parseLong(spec.substring(1)));
                        end = length - 1;
                    } else {
                        start = Long.parseLong(spec.substring(0, dash));
                        end = dash == spec.length() - 1 ? length - 1 : Math.min(length - 1, Long.parseLong(spec.substring(dash + 1)));
                    }
                } catch (RuntimeException e) {
                    // Numbers that do not parse fall through to the 416 answer below rather than a
                    // 500.
                    start = -1;
                    end = -1;
                }
                // Also refuses a start at or past the end, such as bytes=1000- on 1000 bytes, and
                // a reversed range such as 300-200; Content-Range then carries the total size.
                if (start < 0 || start >= length || end < start) {
                    Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                    response.addHeader("Content-Range", "bytes */" + length);
                    Log.w(TAG, session.getMethod() + " " + path + " " + range + " -> 416");
                    return response;
                }
                InputStream in = new FileInputStream(file);
                long skipped = 0;
                // skip may move fewer bytes than asked, so it is repeated until start is reached
                // or it stops moving.
                while (skipped < start) {
                    long n = in.skip(start - skipped);
                    if (n <= 0) break;
                    skipped += n;
                }
                // The length is end - start + 1, so the range 200-999 sends 800 bytes.
                Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, in, end - start + 1);
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
                Log.d(TAG, session.getMethod() + " " + path + " " + range + " -> 206 " + mime + " " + start + "-" + end + "/" + length);
                return response;
            } catch (IOException e) {
                Log.e(TAG, session.getMethod() + " " + path + " -> 500 " + e.getMessage(), e);
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Read error: " + path);
            }
        }

        /** Byte ranges and Content-Length stay those of the file. */
        @Override
        protected boolean useGzipWhenAccepted(Response r) {
            return false;
        }

        private static boolean isUnder(File root, File file) {
            try {
                // The separator suffix stops a sibling such as "<root>2" from matching the root's
                // prefix, and leaves the root itself out.
                return file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        private static String mimeType(String name) {
            int dot = name.lastIndexOf('.');
            String mime = dot < 0 ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            // The extension is lowercased for MimeTypeMap; a name with no dot or with an unknown
            // extension falls back to NanoHTTPD's own table.
            return mime != null ? mime : getMimeTypeForFile(name);
        }
    }
}
