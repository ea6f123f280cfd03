package zenrevo.tvcast.casttotv.screencast.miracast.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** WebService started as Android starts it serves files under external storage over loopback. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    @Rule public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void servesWholeFileRangeAndMissing() throws Exception {
        // Must come before the files are written and the service starts, so both resolve paths
        // under the temporary folder.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        File video = new File(storage.newFolder("Movies", "My Trip"), "clip 1.mp4");
        byte[] bytes = new byte[5000];
        // Multiplying by 7 keeps neighbouring bytes different, so a shifted range shows up:
        // bytes[1000] is (byte) 7000, which is 88.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(video.toPath(), bytes);

        // On a shared machine another JVM's server may hold port 8080: wait for it unless this one's holds it.
        for (int i = 0; i < 240 && ReflectionHelpers.getStaticField(WebService.class, "server") == null; i++) {
            try (ServerSocket free = new ServerSocket(8080)) {
                break;
            } catch (IOException busy) {
                Thread.sleep(500);
            }
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebService.class);
        Robolectric.buildService(WebService.class, intent).create().startCommand(0, 1);
        // A second instance with start id 2 must reuse the static server rather than bind the port
        // again.
        Robolectric.buildService(WebService.class, intent).create().startCommand(0, 2); // keeps the one server

        // Spaces are sent as %20, so the server has to decode the path to find "My Trip/clip
        // 1.mp4".
        HttpURLConnection whole = open("/Movies/My%20Trip/clip%201.mp4", null);
        assertEquals(200, whole.getResponseCode());
        assertEquals("video/mp4", whole.getContentType());
        assertEquals(5000, whole.getContentLengthLong());
        assertArrayEquals(bytes, read(whole.getInputStream()));

        HttpURLConnection part = open("/Movies/My%20Trip/clip%201.mp4", "bytes=1000-1999");
        assertEquals(206, part.getResponseCode());
        // The range 1000-1999 is inclusive, 1000 bytes, matching copyOfRange with the exclusive
        // end 2000.
        assertEquals("bytes 1000-1999/5000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(bytes, 1000, 2000), read(part.getInputStream()));

        assertEquals(404, open("/Movies/none.mp4", null).getResponseCode());
        // A folder that exists gets 404 as well, the same as a missing file.
        assertEquals(404, open("/Movies", null).getResponseCode());
    }

    private static HttpURLConnection open(String path, String range) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        // openConnection does not connect; the request is sent on the first getResponseCode or
        // getInputStream call.
        if (range != null) c.setRequestProperty("Range", range);
        return c;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toByteArray();
        }
    }
}
