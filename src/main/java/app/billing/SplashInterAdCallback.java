/*
 * Completion callback for loading the splash interstitial. It logs the completion and moves to the
 * next screen only when the splash activity is resumed and not finishing; otherwise it returns
 * without navigating.
 */
package app.billing;

import logging.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity;

public final class SplashInterAdCallback extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        Logger2.instance.log("loadSplashInter completed");
        // Together, the two checks prevent navigation from an activity that is closing or is in
        // the background.
        if (!this.activity.isFinishing()) {
            SplashActivity splashActivity = this.activity;
            if (splashActivity.isResumed) {
                SplashActivity.proceedToNextScreen(splashActivity);
            }
        }
        return Unit.INSTANCE;
    }

    public SplashInterAdCallback(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
