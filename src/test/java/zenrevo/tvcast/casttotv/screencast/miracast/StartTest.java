package zenrevo.tvcast.casttotv.screencast.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

/** The start, the ads and the subscription screen, from the launcher as a user sees them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Rule public TemporaryFolder media = new TemporaryFolder();

    @After
    public void storeOwnsNothing() {
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS);
    }

    private App start() {
        return App.start(new App.Host().media(media.getRoot()));
    }

    private static void ownSubscription(int purchaseState) throws Exception {
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS, new Purchase(
                "{\"productId\":\"monthly_subscription\",\"purchaseToken\":\"token-1\",\"purchaseState\":"
                        + purchaseState + "}", "signature"));
    }

    /** The splash, then MainActivity with the subscription screen on top; back shows Home. */
    @Test
    public void splashOpensMainWithSubscriptionScreenOnTop() {
        App app = start();
        assertTrue(app.screen(), app.screen().contains("[stack: MainActivity > AutoDetectSubsActivity]"));
        app.step("back");
        assertTrue(app.topActivity() instanceof MainActivity);
        assertTrue(app.screen(), app.view("btn_mirror") != null);
    }

    /** Unpaid, the splash shows its interstitial and Home its native ad. */
    @Test
    public void splashInterstitialAndHomeNativeAdShow() {
        App app = start();
        assertTrue(app.log().toString(), app.log().contains("I/MaxInterstitialAd: interstitial displayed: splash_inter_ad_unit"));
        app.step("back");
        assertEquals("Test Ad", String.valueOf(((android.widget.TextView) app.view("ad_headline")).getText()));
    }

    /** The store's price; Monthly ends unpaid and stays; Terms opens its link; Close, then Ad Free brings it back. */
    @Test
    public void subscriptionScreenShowsPriceAndMonthlyEndsUnpaid() {
        App app = start();
        assertTrue(app.screen(), app.screen().contains("3 days free trial, then $0.99 / Month"));
        app.step("tap subsmonthly");
        assertTrue(app.topActivity() instanceof AutoDetectSubsActivity);
        app.step("tap subsTwoTvTermOfUse");
        assertEquals("https://example.com/terms-and-conditions", app.outsideIntents().get(0).getDataString());
        app.steps("back, tap subsTwoCancelButton, menu icon_adfree");
        assertTrue(app.screen(), app.topActivity() instanceof AutoDetectSubsActivity);
    }

    /** A purchase the store reports: no subscription screen, no interstitial, no native ad, no ad-free item. */
    @Test
    public void ownedSubscriptionSkipsSubscriptionScreenAndAds() throws Exception {
        ownSubscription(1);
        App app = start();
        String screen = app.screen();
        assertTrue(screen, screen.contains("[stack: MainActivity]"));
        assertFalse(screen, screen.contains("Ad Free") || screen.contains("ad_headline"));
        assertFalse(app.log().toString(), app.log().toString().contains("MaxInterstitialAd"));
    }

    /** A pending purchase is not a subscription: the subscription screen still comes. */
    @Test
    public void pendingPurchaseStillShowsSubscriptionScreen() throws Exception {
        ownSubscription(4);
        App app = start();
        assertTrue(app.topActivity() instanceof AutoDetectSubsActivity);
    }
}
