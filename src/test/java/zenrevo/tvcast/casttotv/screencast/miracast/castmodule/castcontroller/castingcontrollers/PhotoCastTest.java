package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.TextView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;

/**
 * Cast a photo and the image remote, from the launcher with pictures in two folders:
 * DCIM/Camera/a.jpg, DCIM/Camera/b.png and Pictures/Screens/c.jpg. The ALL grid lists them as c.jpg, b.png, a.jpg.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoCastTest {
    private static final String TV = "Living Room TV";

    @Rule public TemporaryFolder media = new TemporaryFolder();

    @Before
    public void writePictures() throws IOException {
        File camera = media.newFolder("DCIM", "Camera");
        picture(new File(camera, "a.jpg"), "jpg");
        picture(new File(camera, "b.png"), "png");
        picture(new File(media.newFolder("Pictures", "Screens"), "c.jpg"), "jpg");
    }

    private static void picture(File file, String format) throws IOException {
        assertTrue(ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), format, file));
    }

    /** Launcher, close the offer, choose the TV (if any) with the cast item, Casting -> Photo, allow, Photo again. */
    private App openGallery(String tv) {
        App app = App.start(new App.Host().tv(tv).media(media.getRoot()));
        app.steps("back" + (tv == null ? "" : ", menu action_cast, row mr_chooser_list 0") + ", tab navigation_sms, tap btn_photo, allow, tap btn_photo");
        assertEquals(PhotoGallery.class, app.topActivity().getClass());
        return app;
    }

    private static String text(App app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private static String log(App app) {
        return String.join("\n", app.log());
    }

    /** The TV stand-in fetched the picture from WebService (a 404 here: another JVM held port 8080). */
    private void assertTvShows(App app, String path, String type) {
        long size = new File(media.getRoot(), path).length();
        String log = log(app);
        assertTrue(log, log.contains(TV + ": GET http://127.0.0.1:8080/" + path + " -> 200, " + type + ", " + size + " bytes"));
    }

    private static int loads(App app) {
        int n = 0;
        for (String line : app.log()) if (line.contains(TV + ": load ")) n++;
        return n;
    }

    // ---------------------------------------------------------------- cast a photo

    @Test
    public void tappedPictureIsServedToTheTvAndTheRemoteOpens() {
        App app = openGallery(TV);
        app.step("row recycler 2");
        assertEquals(CostumImageExpanded.class, app.topActivity().getClass());
        assertEquals("a.jpg", text(app, "tv_txt"));
        assertTvShows(app, "DCIM/Camera/a.jpg", "image/jpeg");
    }

    // ---------------------------------------------------------------- the image remote

    @Test
    public void remoteNextCastsTheFollowingPicture() {
        App app = openGallery(TV);
        app.steps("row recycler 0, tap skip_next");
        assertEquals("b.png", text(app, "tv_txt"));
        assertTvShows(app, "DCIM/Camera/b.png", "image/png");
    }

    // ---------------------------------------------------------------- rules and branches

    /** Not connected: the tap opens the route chooser; choosing the TV casts the tapped picture. */
    @Test
    public void notConnectedTapOpensRouteChooserAndChoosingTheTvCastsThePicture() {
        App app = App.start(new App.Host().tv(TV).media(media.getRoot()));
        app.steps("back, tab navigation_sms, tap btn_photo, allow, tap btn_photo");
        String chooser = app.step("row recycler 1");
        assertTrue(chooser, chooser.contains("dialog (MediaRouteChooserDialog)") && chooser.contains("\"" + TV + "\""));
        app.step("row mr_chooser_list 0");
        assertEquals(CostumImageExpanded.class, app.topActivity().getClass());
        assertTvShows(app, "DCIM/Camera/b.png", "image/png");
    }

    /** ALBUM: one row per folder with its count; a folder opens its own grid, whose pictures cast from there. */
    @Test
    public void albumShowsEachFolderWithItsCountAndCastsFromTheFolder() {
        App app = openGallery(TV);
        String albums = app.step("tab ALBUM");
        assertTrue(albums, albums.contains("#folderName \"Camera\"\n") && albums.contains("#folderSize \"2 Media\""));
        assertTrue(albums, albums.contains("#folderName \"Screens\"\n") && albums.contains("#folderSize \"1 Media\""));
        String folder = app.step("row folderRecycler " + (albums.indexOf("\"Camera\"") < albums.indexOf("\"Screens\"") ? 0 : 1));
        assertTrue(folder, folder.contains("#foldername \"Camera\"") && folder.contains("#recycler (2 rows)"));
        app.step("row recycler 1");
        assertEquals("a.jpg", text(app, "tv_txt"));
        assertTvShows(app, "DCIM/Camera/a.jpg", "image/jpeg");
    }

    /** Previous at the first picture and next at the last one stay there and load nothing. */
    @Test
    public void previousAtTheFirstAndNextAtTheLastStay() {
        App app = openGallery(TV);
        app.step("row recycler 0");
        int loads = loads(app);
        app.step("tap skip_previous");
        assertEquals("c.jpg", text(app, "tv_txt"));
        app.steps("back, row recycler 2");
        assertEquals(loads + 1, loads(app));
        app.step("tap skip_next");
        assertEquals("a.jpg", text(app, "tv_txt"));
        assertEquals(loads + 1, loads(app));
    }

    /** Play/pause and stop reach the TV; rotate turns the screen to landscape and back. */
    @Test
    public void playPauseStopAndRotate() {
        App app = openGallery(TV);
        app.step("row recycler 0");
        app.step("tap cast_button_type_play_pause_toggle");
        assertTrue(log(app), log(app).contains(TV + ": status PAUSED"));
        app.step("tap stop_btn_fr");
        assertTrue(log(app), log(app).contains(TV + ": stop"));
        app.step("tap rotate_btn");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.topActivity().getRequestedOrientation());
        app.step("tap rotate_btn");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.topActivity().getRequestedOrientation());
    }

    /** Share offers the picture on screen as a content URI of the app's file provider. */
    @Test
    public void shareOffersTheShownPictureAsContentUri() {
        App app = openGallery(TV);
        app.steps("row recycler 0, tap skip_next, menu share_btn");
        List<Intent> outside = app.outsideIntents();
        Intent chooser = outside.get(outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.toString(), stream.toString().endsWith("/DCIM/Camera/b.png"));
    }

    /** Disconnect from the remote ends the session and goes back to the gallery. */
    @Test
    public void disconnectEndsTheSession() {
        App app = openGallery(TV);
        app.step("row recycler 0");
        String dialog = app.step("menu action_cast_expanded");
        assertTrue(dialog, dialog.contains("Disconnect from (" + TV + ")"));
        app.step("dialog positive");
        assertEquals(PhotoGallery.class, app.topActivity().getClass());
        assertTrue(log(app), log(app).matches("(?s).*CastTV: session \\S+ ended.*"));
        assertFalse(app.crashed());
    }
}
