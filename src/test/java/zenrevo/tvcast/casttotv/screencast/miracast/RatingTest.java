/*
 * Drives the app to the rating sheet, either through Settings or through repeated back presses on
 * MainActivity, and checks what each star count sends out of the app. Expected texts are read from
 * the app's own string resources through string, so the tests follow resource changes. lastOutside
 * returns the newest entry of the outside-intent list.
 */
package zenrevo.tvcast.casttotv.screencast.miracast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;

/** Rating and feedback: the rating sheet from Settings and from MainActivity's back presses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingTest {

    private static String string(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    /** Launcher, close the subscription offer, Settings from the menu, Rate us. */
    private static App openRatingSheet() {
        App app = App.start(new App.Host());
        // The first back closes the subscription screen that starts on top of MainActivity; only
        // then are the menu and rate_us reachable.
        app.steps("back, menu action_fav, tap rate_us");
        return app;
    }

    private static Intent lastOutside(App app) {
        List<Intent> outside = app.outsideIntents();
        // This fails with a clear message, instead of an index error, when the tap sent nothing
        // out.
        assertFalse("nothing was sent outside the app", outside.isEmpty());
        return outside.get(outside.size() - 1);
    }

    @Test
    public void belowFiveStarsSendsAFeedbackMail() {
        App app = openRatingSheet();
        // The button starts disabled, so the later seek to a star count is what enables it.
        assertFalse("Rate is enabled before any star", app.view("rateBtnID").isEnabled());

        // Three is below five, so the tap must build an ACTION_SENDTO mail to the feedback
        // address, with a subject ending in the chosen count.
        app.steps("seek ratingBar 3, tap rateBtnID");
        Intent mail = lastOutside(app);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {string(R.string.feedback_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Rating=3"));
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        App app = openRatingSheet();
        app.step("seek ratingBar 5");
        // Reaching five stars relabels the button with the store text before any tap.
        assertTrue(app.screen().contains("\"" + string(R.string.RATE_US_ON_GOOGLE_PLAY) + "\""));

        app.step("tap rateBtnID");
        Intent store = lastOutside(app);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(string(R.string.app_install_link), store.getDataString());
    }

    @Test
    public void thirdBackPressOffTheCastingPageShowsTheRatingSheet() {
        App app = App.start(new App.Host());
        // The tab is chosen again before each back, so every press is made from the Casting page.
        // After two such presses there is still no sheet.
        app.steps("back, tab navigation_sms, back, tab navigation_sms, back");
        assertNull(app.view("ratingBar"));

        // The third press shows the sheet, and MainActivity stays on top.
        app.steps("tab navigation_sms, back");
        assertTrue(app.view("ratingBar") != null);
        assertEquals(MainActivity.class, app.topActivity().getClass());
    }
}
