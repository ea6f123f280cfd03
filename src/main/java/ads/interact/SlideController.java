/*
 * Contract for a slide widget that exposes its container ViewGroup and can be started and stopped.
 */
package ads.interact;

import android.view.ViewGroup;

public interface SlideController {
    ViewGroup getContainer();

    void start();

    void stop();
}
