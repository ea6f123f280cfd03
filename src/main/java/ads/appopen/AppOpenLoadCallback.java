/*
 * Receives the result of an app-open ad load for one AppOpenManager. A failure is only logged,
 * leaving the manager's stored ad as it was, while a success stores the ad and records the load
 * time in preferences.
 */
package ads.appopen;

import adsbase.BaseAdManager;

import adsdk.LoadFault;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import logging.Logger;

import v4.AppOpenAdHandle;

public final class AppOpenLoadCallback extends AppOpenAdHandle.LoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onLoadFailed(LoadFault error) {
        StringBuilder b = android.support.v4.media.d_2.b("AOA Ad Failed To Load, Reason: ");
        b.append(error.describe());
        Logger.tree.debug(b.toString(), new Object[0]);
    }

    @Override
    public void onLoaded(Object obj) {
        AppOpenAdHandle ad = (AppOpenAdHandle) obj;
        BaseAdManager baseManager = this.manager;
        baseManager.appOpenAd = ad;
        long e2 = baseManager.currentTime();
        // The timestamp is saved under lastLoadTimeKey with apply(), which writes asynchronously.
        baseManager.preferences.edit().putLong(baseManager.lastLoadTimeKey, e2).apply();
        Logger.tree.debug("Ad Loaded AOA", new Object[0]);
    }
}
