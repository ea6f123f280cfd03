/*
 * Ten-second countdown for the splash screen that, when it runs out, moves the activity on only if
 * it is ready and not already finishing; otherwise it only logs. Ticks every second do nothing.
 */
package app.mirror.ui;

import android.os.CountDownTimer;

import logging.Logger;
import logging.LoggerHolder;

import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity;

public final class SplashTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashTimer(SplashActivity splashActivity) {
        super(10000L, 1000L);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        if (!splashActivity.isReady || splashActivity.isFinishing()) {
            Logger logger = LoggerHolder.INSTANCE;
            Object[] objArr = new Object[0];
            logger.getClass();
            Logger.log(objArr);
            return;
        }
        splashActivity.moveToNext();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
