/*
 * Each test launches the app through the App harness, reaches SettingActivity through the launcher
 * menu, and checks either what the screen shows or the intents the app sent outside itself. Links,
 * version text and FAQ questions are compared with the app's own string resources and FaqData, not
 * with literal text. The billing client's owned purchases live in a static map shared by every
 * test in the JVM, so a test that sets a subscription must do so before App.start, and clearStore
 * empties the map again after each test.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import faq.FaqData;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

/** Settings, How to use and the help centre, reached from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @After
    public void clearStore() {
        // Passing no purchases replaces the subscription list with an empty one; without this the
        // subscription set in upgradeIsHiddenWhenTheStoreReportsASubscription would stay in the
        // static map and hide the upgrade button in later tests. Only SUBS is cleared, since INAPP
        // is never set here.
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS);
    }

    /** Launcher, close the subscription offer, then Settings from MainActivity's menu. */
    private static App openSettings() {
        App app = App.start(new App.Host());
        app.steps("back, menu action_fav");
        // Failing here stops the test before later taps land on the wrong screen.
        assertEquals(SettingActivity.class, app.topActivity().getClass());
        return app;
    }

    private static String string(int id) {
        // Resolving through the application context makes the expected text follow the same
        // resources and qualifiers the app uses.
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    private static Intent lastOutside(App app) {
        List<Intent> outside = app.outsideIntents();
        // The message makes an empty list fail clearly instead of with an index error on get(size
        // - 1).
        assertFalse("nothing was sent outside the app", outside.isEmpty());
        return outside.get(outside.size() - 1);
    }

    @Test
    public void settingsShowsVersionAndSharesTheApp() {
        App app = openSettings();
        // The screen dump quotes each text, so this matches the whole label: the version_inf
        // string, one space, then "1.0".
        assertTrue(app.screen().contains("\"" + string(R.string.version_inf) + " 1.0\""));

        app.step("tap share");
        Intent chooser = lastOutside(app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked, so any lead-in text before the install link
        // may change freely.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(string(R.string.app_install_link)));
    }

    @Test
    public void feedbackPrivacyTermsAndUpgradeOpenTheirScreens() {
        App app = openSettings();
        // lastOutside reads the most recent outside intent, so each check must come before the
        // next tap sends another one.
        app.steps("tap feedback, back");
        // Only the mailto: scheme is checked; the address and subject are not.
        assertTrue(lastOutside(app).getDataString().startsWith("mailto:"));

        app.steps("tap privacy, back");
        assertEquals(string(R.string.privacy_policy_link), lastOutside(app).getDataString());

        app.steps("tap term_cond, back");
        assertEquals(string(R.string.terms_and_condition), lastOutside(app).getDataString());

        app.step("tap btn_upgrade");
        assertEquals(AutoDetectSubsActivity.class, app.topActivity().getClass());
    }

    @Test
    public void upgradeIsHiddenWhenTheStoreReportsASubscription() throws Exception {
        // Set before App.start so the store already reports the subscription when the app starts.
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"monthly_subscription\",\"purchaseToken\":\"t1\"}", "sig"));
        App app = App.start(new App.Host());
        // No "back" here, unlike openSettings: the menu is reached directly, so this step does not
        // expect a subscription offer to be showing.
        app.step("menu action_fav");
        assertEquals(SettingActivity.class, app.topActivity().getClass());
        // A null from app.view is how these tests check that a view is not on screen.
        assertNull(app.view("btn_upgrade"));
    }

    @Test
    public void howToUsePagesThroughThreeStepsAndDoneCloses() {
        App app = openSettings();
        // Two taps move from page one to page three, where the button reads Done; the third tap
        // below closes the guide.
        app.steps("tap btn_how_to_setting, tap btn_nxt, tap btn_nxt");
        String last = app.screen();
        assertTrue(last.contains("\"" + string(R.string.three) + "\"") && last.contains("\"" + string(R.string.done) + "\""));

        app.step("tap btn_nxt");
        assertEquals(SettingActivity.class, app.topActivity().getClass());
    }

    @Test
    public void arrowsShowOnlyWhereThereIsAPageToGoTo() {
        App app = openSettings();
        app.step("tap btn_how_to_setting");
        assertNull(app.view("navigate_back"));

        // From page one, two forward taps reach page three, the last one, where no forward arrow
        // is shown.
        app.steps("tap navigate_forwd, tap navigate_forwd");
        assertNull(app.view("navigate_forwd"));

        app.steps("tap navigate_back, tap navigate_back");
        assertTrue(app.screen().contains("\"" + string(R.string.one) + "\""));
        assertNull(app.view("navigate_back"));
    }

    @Test
    public void helpListsQuestionsAndATapOpensAndClosesTheAnswer() {
        App app = openSettings();
        app.step("tap btn_help_settings");
        assertTrue(app.screen().contains(FaqData.items.get(0).question));

        app.step("row recycler_help_act 0");
        assertNotNull(app.view("answers"));

        // The trailing img_drop_down taps that view inside row 0, which collapses the answer
        // opened by the row tap above.
        app.step("row recycler_help_act 0 img_drop_down");
        assertNull(app.view("answers"));
    }
}
