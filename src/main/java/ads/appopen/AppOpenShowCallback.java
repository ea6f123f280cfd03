package ads.appopen;

import adsdk.AdFault;
import adsdk.ShowCallback;

import callbacks.CancelAction;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import app.core.DeferredValue;

import logging.Logger;

/**
 * onDismissed is the per-show action given at creation. The manager's onComplete is a separate
 * action.
 */
public final class AppOpenShowCallback extends ShowCallback {
    public final AppOpenManager manager;
    public final CancelAction<DeferredValue> onDismissed;

    public AppOpenShowCallback(AppOpenManager appOpenManager, CancelAction<DeferredValue> cancelAction) {
        this.manager = appOpenManager;
        this.onDismissed = cancelAction;
    }

    @Override
    public void onAdDismissed() {
        AppOpenManager appOpenManager = this.manager;
        // Clearing these before fetchAd() lets the next load and show pass the availability and
        // isShowingAd checks.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
        CancelAction<DeferredValue> cancelAction = this.manager.onComplete;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }

    @Override
    public void onAdShowFailed(AdFault error) {
        // A failed show still runs onComplete so the caller continues. appOpenAd and isShowingAd
        // are left as they were.
        CancelAction<DeferredValue> cancelAction = this.manager.onComplete;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
        StringBuilder b = android.support.v4.media.d_2.b("AOA Ad Failed To Show Full-Screen Content: ");
        b.append(error.message);
        Logger.tree.debug(b.toString(), new Object[0]);
    }

    @Override
    public void onAdShown() {
        this.manager.isShowingAd = true;
        CancelAction<DeferredValue> cancelAction = this.onDismissed;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }
}
