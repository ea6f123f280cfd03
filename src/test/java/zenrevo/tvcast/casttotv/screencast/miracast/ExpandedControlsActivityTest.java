/*
 * Starts ExpandedControlsActivity directly by name, on a host with one TV, and checks the third
 * stub button and the route item. The first test reads the Wi-Fi icon in slot three and opens the
 * chooser. The second test chooses the TV and checks that the slot is then gone.
 */
package zenrevo.tvcast.casttotv.screencast.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;

/** The expanded cast controller, opened by name as Android opens a named activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExpandedControlsActivityTest {
    /**
     * The host is given this name for its TV, and the chooser row shows it in quotes.
     */
    private static final String TV = "Living Room TV";

    @Test
    public void opensWithTheWifiButtonInSlotThreeAndTheRouteItem() {
        App app = App.start(new App.Host().tv(TV), "ExpandedControlsActivity");
        ImageView slot3 = (ImageView) app.view("cast_stub_button_3");
        assertNotNull(app.screen(), slot3);
        // getCreatedFromResId checks which resource the drawable was inflated from, so a different
        // icon with the same look fails.
        assertEquals(R.drawable.ic_wifi, shadowOf(slot3.getDrawable()).getCreatedFromResId());
        String chooser = app.step("menu media_route_menu_item");
        assertTrue(chooser, chooser.contains("dialog (MediaRouteChooserDialog)") && chooser.contains("\"" + TV + "\""));
    }

    /** Once the TV is chosen and reports its media status, the Wi-Fi button goes away. */
    @Test
    public void wifiButtonHidesOnceTheChosenTvReports() {
        App app = App.start(new App.Host().tv(TV), "ExpandedControlsActivity");
        app.steps("menu media_route_menu_item, row mr_chooser_list 0");
        // The CONNECTED log line shows that the chosen TV reported. Only after that does a missing
        // slot-three view, which view returns as null, mean the button was hidden.
        assertTrue(String.join("\n", app.log()).contains("cast state CONNECTED"));
        assertNull(app.screen(), app.view("cast_stub_button_3"));
    }
}
