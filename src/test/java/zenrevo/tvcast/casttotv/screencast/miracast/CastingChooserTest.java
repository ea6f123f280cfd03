package zenrevo.tvcast.casttotv.screencast.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import welterio.VideoActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

/** The casting chooser: the Casting page's buttons and the storage permission they ask for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CastingChooserTest {
    @Rule public TemporaryFolder media = new TemporaryFolder();

    /** Starts the app, closes the subscription screen and goes to the Casting page. */
    private App casting() {
        App app = App.start(new App.Host().media(media.getRoot()));
        app.steps("back, tab navigation_sms");
        return app;
    }

    /** Photo asks for storage; once allowed, Photo opens PhotoGallery. */
    @Test
    public void photoAllowedOpensGallery() {
        App app = casting();
        app.steps("tap btn_photo, allow, tap btn_photo");
        assertTrue(app.screen(), app.topActivity() instanceof PhotoGallery);
    }

    /** With storage allowed, Video opens VideoActivity and Music opens MusicActivity. */
    @Test
    public void videoAndMusicOpenTheirScreens() {
        App app = casting();
        app.steps("tap btn_video, allow, tap btn_video");
        assertTrue(app.screen(), app.topActivity() instanceof VideoActivity);
        app.steps("back, tap btn_music");
        assertTrue(app.screen(), app.topActivity() instanceof MusicActivity);
    }

    /** Photo denied, then Photo again: the "Go Settings" dialog, whose Settings opens the app's details. */
    @Test
    public void photoDeniedShowsGoSettingsDialog() {
        App app = casting();
        String screen = app.steps("tap btn_photo, deny, tap btn_photo");
        assertTrue(screen, screen.contains("Go Settings -> Permission. Make Sure Storage Permission Is Turned On"));
        app.step("dialog positive");
        List<Intent> sent = app.outsideIntents();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", sent.get(sent.size() - 1).getAction());
    }

    /** Drive: "Comming Soon..". */
    @Test
    public void driveSaysComingSoon() {
        App app = casting();
        app.step("tap btn_google_drive");
        assertTrue(app.toasts().toString(), app.toasts().contains("Comming Soon.."));
    }
}
