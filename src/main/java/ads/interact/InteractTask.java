/*
 * Runs one action on an InteractViewContainer, chosen by the int code given at construction. Code
 * 0 builds and starts a linear ripple animation on the container's RippleView. Any other code,
 * including 1, calls the container's d(). The task holds no other state, so it can be posted to a
 * handler or executor as a plain Runnable.
 */
package ads.interact;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractViewContainer;
import com.bytedance.sdk.component.adexpress.widget.RippleView;

import ripple.RippleUpdateListener;

public final class InteractTask implements Runnable {
    public final int action;
    public final InteractViewContainer container;

    public InteractTask(InteractViewContainer container, int action) {
        this.action = action;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Starts the ripple animation of the container.
                RippleView rippleView = this.container.g;
                // The animator runs from 0 up to rippleView.h and is stored back into
                // rippleView.c, so later code on the view can reach the running animator.
                rippleView.c = ValueAnimator.ofFloat(0.0f, rippleView.h);
                // Duration comes from rippleView.f in milliseconds; the interpolator is linear, so
                // the value grows at a constant rate.
                rippleView.c.setDuration(rippleView.f);
                rippleView.c.setInterpolator(new LinearInterpolator());
                // The listener is attached before start(), so it receives the first frame as well
                // as the later ones.
                rippleView.c.addUpdateListener(new RippleUpdateListener(rippleView, 0));
                rippleView.c.start();
                return;
            // Case 1 and the default case both call d(), so code 1 behaves like any other nonzero
            // code.
            case 1:
                this.container.d();
                return;
            default:
                this.container.d();
                return;
        }
    }
}
