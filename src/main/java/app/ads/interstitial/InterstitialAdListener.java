/*
 * Adapts AppLovin MAX interstitial callbacks to optional Kotlin callbacks. A successful load hands
 * the ad, wrapped in InterAdPair, to the listener; a failed load runs loadFailedCallback;
 * dismissal runs hiddenCallback. When autoReload is true, the same MaxInterstitialAd loads again
 * after it is hidden or fails to display, so it can be shown again later. Each callback is skipped
 * when null, and every event is logged through Logger2 first.
 */
package app.ads.interstitial;

import ads.app.pdf.mediation_ads_manager.InterAdPair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import logging.Logger2;

/**
 * Listener implementation for MaxInterstitialAd callbacks.
 */
public final class InterstitialAdListener implements MaxAdListener {

    public final Function1 listener;
    public final MaxInterstitialAd interstitialAd;
    public final Function0 loadFailedCallback;
    /**
     * Used only on the hidden and display-failed paths; onAdLoadFailed does not start a new load.
     */
    public final boolean autoReload;
    public final Function0 hiddenCallback;

    public InterstitialAdListener(Function1 listener, MaxInterstitialAd interstitialAd, Function0 loadFailedCallback, boolean autoReload, Function0 hiddenCallback) {
        this.listener = listener;
        this.interstitialAd = interstitialAd;
        this.loadFailedCallback = loadFailedCallback;
        this.autoReload = autoReload;
        this.hiddenCallback = hiddenCallback;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        Logger2.logEvent(new Object[0]);
        Logger2.logEvent();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Logger2.logEvent(new Object[0]);
        Logger2.logEvent();
        if (this.autoReload) {
            this.interstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Logger2.logEvent(new Object[0]);
        Logger2.logEvent();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Logger2.logEvent(new Object[0]);
        Logger2.logEvent();
        // The hidden callback runs before the reload is requested, so the caller learns of the
        // dismissal first.
        Function0 callback = this.hiddenCallback;
        if (callback != null) {
            callback.invoke();
        }
        if (this.autoReload) {
            this.interstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Logger2.logEvent(new Object[0]);
        Logger2.logEvent();
        Function0 callback = this.loadFailedCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Logger2.logEvent(new Object[0]);
        Logger2.logEvent();
        Function1 callback = this.listener;
        if (callback != null) {
            // Wraps the same MaxInterstitialAd this listener was built with, so the receiver gets
            // the instance that just loaded.
            callback.invoke(new InterAdPair(this.interstitialAd));
        }
    }
}
