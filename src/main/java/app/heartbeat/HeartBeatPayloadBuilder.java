/*
 * Drains every stored heartbeat into one header value. The entries are read, then deleted, then
 * written as JSON with a version field, gzipped and Base64-encoded. All of this runs under the
 * controller's lock, so a concurrent record cannot land between the read and the delete.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatPayloadBuilder implements Callable {
    public final HeartBeatController controller;

    public HeartBeatPayloadBuilder(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController controller = this.controller;
        synchronized (controller) {
            HeartBeatStore heartBeatStore = controller.storageProvider.get();
            List<HeartBeatInfo> heartBeatInfos = heartBeatStore.getAllHeartBeats();

            // The store is emptied before encoding starts, so an exception later in this method
            // does not bring back the entries that were removed.
            heartBeatStore.deleteAllHeartBeats();

            JSONArray heartBeatInfoJSONArrays = new JSONArray();

            for (int i = 0; i < heartBeatInfos.size(); i++) {
                HeartBeatInfo heartBeatInfo = heartBeatInfos.get(i);
                JSONObject heartBeatInfoJSON = new JSONObject();
                heartBeatInfoJSON.put("agent", heartBeatInfo.getUserAgent());
                // Each entry becomes an object with an "agent" string and a "dates" array built
                // from that entry's list.
                heartBeatInfoJSON.put("dates", new JSONArray(heartBeatInfo.getUsedDates()));
                heartBeatInfoJSONArrays.put(heartBeatInfoJSON);
            }

            JSONObject heartBeatPayloadJSON = new JSONObject();
            heartBeatPayloadJSON.put("heartbeats", heartBeatInfoJSONArrays);
            // An empty store still produces {"heartbeats":[],"version":"2"}, which is compressed
            // and encoded like any other payload.
            heartBeatPayloadJSON.put("version", "2");

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                // Gzip writes into the Base64 stream, so the result is Base64 of the compressed
                // bytes; closing in reverse order writes the gzip trailer before Base64 emits its
                // final characters.
                gzipOutputStream.write(heartBeatPayloadJSON.toString().getBytes("UTF-8"));
            }
            // Base64 output is plain ASCII, so decoding it as UTF-8 returns the same text.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
