package zenrevo.tvcast.casttotv.screencast.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.server.WebService;

/** The main hub, the cast menu item and the Home buttons, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainHubTest {
    @Rule public TemporaryFolder media = new TemporaryFolder();

    /** Starts the app on this host and closes the subscription screen: Home is shown. */
    private App home(String wifi, String tv) {
        App app = App.start(new App.Host().wifi(wifi).tv(tv).media(media.getRoot()));
        app.step("back");
        return app;
    }

    private static String lastOutside(App app) {
        List<Intent> sent = app.outsideIntents();
        assertTrue("nothing opened outside the app", !sent.isEmpty());
        Intent last = sent.get(sent.size() - 1);
        return last.getAction() + (last.getComponent() == null ? "" : " " + last.getComponent().getClassName());
    }

    /** WebService runs, Home shows its buttons, the bottom navigation switches to Casting. */
    @Test
    public void homeAndCastingPagesSwitchByBottomNavigation() {
        App app = home("127.0.0.1", null);
        assertNotNull(app.service(WebService.class));
        assertNotNull(app.screen(), app.view("btn_wifi"));
        app.step("tab navigation_sms");
        assertNotNull(app.screen(), app.view("btn_photo"));
    }

    /** Without a Wi-Fi address the hub says so and starts no web server. */
    @Test
    public void noWifiToastsConnectAndStartsNoServer() {
        App app = home("off", null);
        assertTrue(app.toasts().toString(), app.toasts().contains("Connect to a wifi device or hotspot"));
        assertNull(app.service(WebService.class));
    }

    /** A TV on the network is not chosen by itself: the item opens the chooser, which lists it; once chosen, the item offers Disconnect, which ends the session. */
    @Test
    public void castItemChoosesTheTvAndDisconnects() {
        App app = home("127.0.0.1", "Living Room TV");
        String chooser = app.step("menu action_cast");
        assertTrue(chooser, chooser.contains("MediaRouteChooserDialog") && chooser.contains("Living Room TV"));
        app.steps("row mr_chooser_list 0, menu action_cast");
        assertTrue(app.screen(), app.screen().contains("\"Disconnect\""));
        app.step("dialog positive");
        assertTrue(app.log().toString(), app.log().stream().anyMatch(l -> l.matches("I/CastTV: session .* ended")));
    }

    /** No TV on the network: "No Device Available". */
    @Test
    public void castItemWithoutTvSaysNoDevice() {
        String screen = home("127.0.0.1", null).step("menu action_cast");
        assertTrue(screen, screen.contains("\"No Device Available\""));
    }

    /** No Wi-Fi and no TV: "No Wi-Fi Available", whose Turn On Wi-Fi opens the Wi-Fi settings. */
    @Test
    public void castItemWithoutWifiOffersWifiSettings() {
        App app = home("off", null);
        String screen = app.step("menu action_cast");
        assertTrue(screen, screen.contains("\"No Wi-Fi Available\""));
        app.step("dialog positive");
        assertEquals("android.intent.action.MAIN com.android.settings.wifi.WifiSettings", lastOutside(app));
    }

    /** Mirror with Wi-Fi on opens the cast settings. */
    @Test
    public void mirrorOpensCastSettings() {
        App app = home("127.0.0.1", null);
        app.step("tap btn_mirror");
        assertEquals("android.settings.CAST_SETTINGS", lastOutside(app));
    }

    /** Mirror after Wi-Fi went off: the Wi-Fi dialog, whose button opens the Wi-Fi panel. */
    @Test
    public void mirrorWithWifiOffShowsWifiDialog() {
        App app = home("127.0.0.1", null);
        app.steps("wifi off, tap btn_mirror");
        assertNotNull(app.screen(), app.view("btn_on"));
        app.step("tap btn_on");
        assertEquals("android.settings.panel.action.WIFI", lastOutside(app));
    }

    /** The Wi-Fi button opens the Wi-Fi settings. */
    @Test
    public void wifiButtonOpensWifiSettings() {
        App app = home("127.0.0.1", null);
        app.step("tap btn_wifi");
        assertEquals("android.intent.action.MAIN com.android.settings.wifi.WifiSettings", lastOutside(app));
    }

    /** Wi-Fi going off: the label says so and the button opens the Wi-Fi panel; back on, the label says so. */
    @Test
    public void wifiButtonFollowsWifiGoingOffAndOn() {
        App app = home("127.0.0.1", null);
        app.step("wifi off");
        assertEquals("Connect Wi-Fi", String.valueOf(((TextView) app.view("btn_wifi")).getText()));
        app.step("tap btn_wifi");
        assertEquals("android.settings.panel.action.WIFI", lastOutside(app));
        app.steps("back, wifi on");
        assertEquals("Wi-Fi Connected", String.valueOf(((TextView) app.view("btn_wifi")).getText()));
    }

    /** How to Use and Help open their screens. */
    @Test
    public void howToAndHelpOpenTheirScreens() {
        App app = home("127.0.0.1", null);
        app.step("tap btn_how_to");
        assertTrue(app.topActivity() instanceof HowToUseActivity);
        app.steps("back, tap btn_help");
        assertTrue(app.topActivity() instanceof HelpCenterActivity);
    }
}
