package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;

/** SessionService, started as the host starts a declared service, hears a session start and end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionServiceTest {
    private static final String TV = "Living Room TV";

    @Test
    public void hearsTheSessionStartAndEnd() {
        App app = App.start(new App.Host().tv(TV).startup(0));
        app.steps("service SessionService, wait 3000, back");  // before MainActivity: no TV is chosen for the user
        SessionService service = (SessionService) app.service(SessionService.class);
        app.steps("menu action_cast, row mr_chooser_list 0");       // choose the TV
        assertNotNull(service.castSession);
        assertEquals(TV, service.castSession.getCastDevice().getFriendlyName());
        app.steps("menu action_cast, dialog positive");             // Disconnect -> Yes
        assertNull(service.castSession);
    }
}
