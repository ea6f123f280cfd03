package run;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The start (not a test: its name matches none of surefire's patterns, so plain "mvn test" skips it):
 * mvn -q test -Dtest=AppRunner -Dsteps="tap btn_x, back" [-Dactivity=...] [-Dwifi=...] [-Dtv=...] [-Dmedia=...].
 * Prints the screen after the launch and after each step; fails if a step could not be done or the app crashed.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    public void run() {
        String steps = System.getProperty("steps", "");
        if (steps.trim().equals("help")) {
            System.out.println(App.USAGE);
            return;
        }
        List<String> parsed = App.parseSteps(steps);
        App app = App.start(App.Host.fromSystemProperties(), System.getProperty("activity"));
        List<String> failures = new ArrayList<>();
        for (String step : parsed) {
            if (app.crashed()) break;
            try {
                app.step(step);
            } catch (AssertionError e) {
                failures.add(e.getMessage());
            }
        }
        if (app.crashed()) failures.add("the app crashed: " + app.crashes().get(0));
        assertTrue("The start: " + String.join("; ", failures), failures.isEmpty());
    }
}
