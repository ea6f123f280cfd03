package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicCastTest;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Mini controllers: after casting, the cast screen shows its mini controller with the title, and a tap opens
 * the expanded screen that store_value names (-1 pictures, 0 videos, 1 music). Media: DCIM/Camera/a.jpg,
 * Movies/clip.mp4 and Music/song.mp3 (title "Alpha").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MiniControllerTest {
    private static final String TV = "Living Room TV";

    @Rule public TemporaryFolder media = new TemporaryFolder();

    @Before
    public void writeMedia() throws IOException {
        assertTrue(ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(media.newFolder("DCIM", "Camera"), "a.jpg")));
        byte[] video = new byte[4000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        Files.write(new File(media.newFolder("Movies"), "clip.mp4").toPath(), video);
        MusicCastTest.mp3(new File(media.newFolder("Music"), "song.mp3"), "Alpha", "", "");
    }

    /** Launcher, close the offer, choose the TV with the cast item, Casting -> BUTTON, allow, BUTTON again. */
    private App open(String button) {
        App app = App.start(new App.Host().tv(TV).media(media.getRoot()));
        app.steps("back, menu action_cast, row mr_chooser_list 0, tab navigation_sms, tap " + button + ", allow, tap " + button);
        return app;
    }

    /** The mini controller's row of the screen: shown, with the cast item's title. */
    private static void assertMiniController(String screen, String id, String title) {
        int at = screen.indexOf("#" + id + " ");
        assertTrue(screen, at >= 0);
        assertTrue(screen, screen.indexOf("#title_view \"" + title + "\"", at) > at);
    }

    @Test
    public void photoMiniControllerShowsTheTitleAndOpensTheImageRemote() {
        App app = open("btn_photo");
        app.step("row recycler 0");
        String gallery = app.step("back");
        assertMiniController(gallery, "mini_controller_photo", "a.jpg");
        app.step("tap mini_controller_photo");
        assertEquals(CostumImageExpanded.class, app.topActivity().getClass());
    }

    /** Store_value 0 (written by the video screen): the video screen's mini controller opens the video remote. */
    @Test
    public void videoMiniControllerOpensTheVideoRemote() {
        App app = open("btn_video");
        app.step("row recycler_video 0");
        String videos = app.step("back");
        assertMiniController(videos, "mini_controller_video", "clip.mp4");
        app.step("tap mini_controller_video");
        assertEquals(VideosExpanded.class, app.topActivity().getClass());
    }

    /** Store_value 1 (written by the music screen): the music screen's mini controller opens the music remote. */
    @Test
    public void musicMiniControllerOpensTheMusicRemote() {
        App app = open("btn_music");
        app.step("row recycler_music_list 0");
        String music = app.step("back");
        assertMiniController(music, "mini_controller_music", "Alpha");
        app.step("tap mini_controller_music");
        assertEquals(MusicExpanded.class, app.topActivity().getClass());
    }

    /** The photo screen's mini controller follows store_value, not its own screen: a track cast -> music remote. */
    @Test
    public void galleryMiniControllerOpensTheMusicRemoteWhileATrackIsCast() {
        App app = open("btn_music");
        app.steps("row recycler_music_list 0, back, back, tap btn_photo");
        String gallery = app.screen();
        assertMiniController(gallery, "mini_controller_photo", "Alpha");
        app.step("tap mini_controller_photo");
        assertEquals(MusicExpanded.class, app.topActivity().getClass());
    }
}
