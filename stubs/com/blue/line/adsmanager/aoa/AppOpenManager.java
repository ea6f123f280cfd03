// Stand-in for com.blue.line.adsmanager.aoa.AppOpenManager, the app maker's app-open ad manager
// module (an ad service; the module is not in the repo). Only the members that
// ads/appopen/ActionRunnable kind 0, AdCountIncrementer and AppOpenShowCallback use. No ad is
// available until one is loaded; fetchAd loads a plain one through the Google Mobile Ads stand-in.
package com.blue.line.adsmanager.aoa;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AppOpenManager {
    /** loadMode 2: nothing is fetched before the initial delay is over; any other mode fetches at once. */
    public static class Settings {
        public final int loadMode;

        public Settings(int loadMode) {
            this.loadMode = loadMode;
        }
    }

    public final Context context;
    public final String adUnitId;
    public final Settings settings;
    public final int maxShowCount;
    private final long initialDelayMillis;
    private final long createdAt = SystemClock.elapsedRealtime();
    private boolean isLoadingAd;

    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    public int showCount;
    /** Run when the ad is not shown, or once it is dismissed or fails to show. */
    public Function0<Unit> onComplete;

    public AppOpenManager(Context context, String adUnitId, Settings settings, int maxShowCount, long initialDelayMillis) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.settings = settings;
        this.maxShowCount = maxShowCount;
        this.initialDelayMillis = initialDelayMillis;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public boolean isInitialDelayOver() {
        return SystemClock.elapsedRealtime() - createdAt >= initialDelayMillis;
    }

    public void fetchAd() {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoadingAd = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }
}
