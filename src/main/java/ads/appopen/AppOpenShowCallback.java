/*
 * Tracks the full-screen lifecycle of a shown app-open ad for AppOpenManager. Showing sets
 * isShowingAd and runs the per-show action; dismissal or failure clears the ad, resets isShowingAd
 * so later shows are not blocked, fetches a replacement, then runs the manager's onComplete.
 */
package ads.appopen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.Unit;

import logging.Logger;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    /**
     * Despite its name, this runs when the ad is shown, not when it is dismissed; ActionRunnable
     * passes an AdCountIncrementer here.
     */
    public final Function0<Unit> onDismissed;

    public AppOpenShowCallback(AppOpenManager appOpenManager, Function0<Unit> cancelAction) {
        this.manager = appOpenManager;
        this.onDismissed = cancelAction;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // Clearing appOpenAd before fetchAd keeps the spent ad from being shown again, and
        // resetting isShowingAd lets ActionRunnable's gate pass next time.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
        Function0<Unit> cancelAction = this.manager.onComplete;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show still runs onComplete so the caller continues. The spent ad is cleared
        // and a fresh one is fetched.
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
        Function0<Unit> cancelAction = this.manager.onComplete;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
        StringBuilder b = new StringBuilder("AOA Ad Failed To Show Full-Screen Content: ");
        b.append(error.getMessage());
        Logger.tree.debug(b.toString(), new Object[0]);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.manager.isShowingAd = true;
        Function0<Unit> cancelAction = this.onDismissed;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }
}
