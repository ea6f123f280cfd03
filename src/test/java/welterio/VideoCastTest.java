package welterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Cast a video and the video remote, from the launcher with three small MP4 files in two folders.
 * The lists show them newest path first: beta, alpha (Movies), gamma (Camera).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoCastTest {
    private static final String TV = "Living Room TV";

    @Rule public TemporaryFolder media = new TemporaryFolder();

    /** Movies/alpha.mp4 (3 s), Movies/beta.mp4 (4 s), Camera/gamma.mp4 (2 s). */
    @Before
    public void writeVideos() throws IOException {
        File movies = media.newFolder("Movies");
        File camera = media.newFolder("Camera");
        mp4(new File(movies, "alpha.mp4"), 3000);
        mp4(new File(movies, "beta.mp4"), 4000);
        mp4(new File(camera, "gamma.mp4"), 2000);
    }

    /** An 'ftyp' box, a 'moov' box holding only an 'mvhd' (time scale 1000, the duration in ms) and an 'mdat'. */
    private static void mp4(File file, int durationMs) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(28 + 8 + 108 + 8 + 64);
        b.putInt(28).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isomiso2mp41"));
        b.putInt(8 + 108).put(ascii("moov"));
        b.putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs);
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) b.putInt(m);
        b.put(new byte[24]).putInt(2);
        b.putInt(8 + 64).put(ascii("mdat"));
        Files.write(file.toPath(), b.array());
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** Launcher, close the subscription offer, choose the TV (if any) with the cast item, Casting -> Video, allow storage, Video again. */
    private App openVideos(String tv) {
        App app = App.start(new App.Host().tv(tv).media(media.getRoot()));
        app.steps("back" + (tv == null ? "" : ", menu action_cast, row mr_chooser_list 0") + ", tab navigation_sms, tap btn_video, allow, tap btn_video");
        assertEquals(app.screen(), VideoActivity.class, app.topActivity().getClass());
        return app;
    }

    private static String url(String file) {
        return "http://127.0.0.1:8080/" + file;
    }

    private static String log(App app) {
        return String.join("\n", app.log());
    }

    private static String logSince(App app, int from) {
        List<String> lines = app.log();
        return String.join("\n", lines.subList(from, lines.size()));
    }

    @Test
    public void aFolderVideoTappedWhileConnectedIsServedToTheTvAndOpensTheRemote() {
        App app = openVideos(TV);
        String all = app.screen();
        assertTrue(all, all.contains("#tv_title \"beta.mp4\"") && all.contains("#tv_title \"alpha.mp4\"")
                && all.contains("#tv_title \"gamma.mp4\""));

        String folders = app.step("tab 1");
        assertTrue(folders, folders.contains("#folderName \"Movies\"\n") && folders.contains("#folderSize \"2 Media\""));

        app.step("row video_folder_album 1");
        String remote = app.step("row recycler_video_detail 1");
        assertTrue(log(app), log(app).contains(TV + ": GET " + url("Movies/alpha.mp4") + " -> 206, video/mp4")
                && app.topActivity() instanceof VideosExpanded && remote.contains("#tv_title_msc \"alpha.mp4\""));
    }

    @Test
    public void remoteNextPauseSeekMuteAndStopActOnTheTv() {
        App app = openVideos(TV);
        app.step("row recycler_video 1");
        int from = app.log().size();
        String next = app.step("tap cast_skip_next");
        assertTrue(next, next.contains("#tv_title_msc \"gamma.mp4\""));

        app.steps("tap cast_button_type_play_pause_toggle, seek seek_bar 1000, tap mute_toggle");
        String tv = logSince(app, from);
        assertTrue(tv, tv.contains(TV + ": GET " + url("Camera/gamma.mp4") + " -> 206, video/mp4")
                && tv.contains(TV + ": status PAUSED") && tv.contains(TV + ": seek to 1000 ms")
                && tv.contains(TV + ": device volume 0.0"));

        // Next follows the video tapped in the strip, not the one that played before it.
        app.steps("row expanded_controller_recycler_media 0, tap cast_skip_next");
        assertEquals("alpha.mp4", ((TextView) app.view("tv_title_msc")).getText().toString());

        app.step("tap mr_cast_stop_button");
        assertEquals(VideoActivity.class, app.topActivity().getClass());
    }

    @Test
    public void remoteShareSendsTheVideoFile() {
        App app = openVideos(TV);
        app.steps("row recycler_video 0, menu share_btn");
        List<Intent> outside = app.outsideIntents();
        Intent send = outside.get(outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Movies/beta.mp4"));
    }

    /**
     * Disconnect on the remote ends the session and returns to the list; then a tapped video opens the route chooser,
     * and choosing the TV casts that video.
     */
    @Test
    public void afterDisconnectAVideoTapOpensTheChooserAndTheChosenTvPlaysIt() {
        App app = openVideos(TV);
        app.steps("row recycler_video 0, menu action_cast_expanded, dialog positive");
        assertTrue(log(app), app.log().stream().anyMatch(l -> l.matches("I/CastTV: session .* ended"))
                && app.topActivity() instanceof VideoActivity);

        String chooser = app.step("row recycler_video 2");
        assertTrue(chooser, chooser.contains("dialog (MediaRouteChooserDialog)")
                && !log(app).contains("GET " + url("Camera/gamma.mp4")));

        app.step("row mr_chooser_list 0");
        assertTrue(log(app), log(app).contains(TV + ": GET " + url("Camera/gamma.mp4") + " -> 206, video/mp4")
                && app.topActivity() instanceof VideosExpanded);
    }

    /** Loop on: each video that ends on the TV is followed by the next one, until the last. */
    @Test
    public void loopPlaysTheFollowingVideosAsEachEndsAndStopsAfterTheLast() {
        App app = openVideos(TV);
        app.steps("row recycler_video 0, tap loop_btn_vid, wait 12000");
        String tv = log(app);
        assertTrue(tv, tv.contains(TV + ": load " + url("Movies/alpha.mp4"))
                && tv.contains(TV + ": finished " + url("Camera/gamma.mp4")));
        assertEquals(tv, 1, tv.split(": load " + url("Camera/gamma.mp4"), -1).length - 1);
    }

    /** Previous on the first video loads nothing; without loop the last video ends and stays, and next loads nothing. */
    @Test
    public void previousAtTheFirstAndNextAtTheLastLoadNothing() {
        App app = openVideos(TV);
        app.step("row recycler_video 0");
        int from = app.log().size();
        app.step("tap cast_skip_previous");
        assertEquals("beta.mp4", ((TextView) app.view("tv_title_msc")).getText().toString());

        app.steps("back, row recycler_video 2, wait 3000, tap cast_skip_next");
        String tv = logSince(app, from);
        assertTrue(tv, tv.contains(TV + ": finished " + url("Camera/gamma.mp4")));
        assertEquals(tv, 1, tv.split(": load ", -1).length - 1);
    }
}
