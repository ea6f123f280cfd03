package app.ads.interstitial;

import ads.app.pdf.mediation_ads_manager.InterAdPair;

import app.functions.CompletionCallback;
import app.functions.PermissionCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import logging.LogTree;

/**
 * Listener implementation for MaxInterstitialAd callbacks.
 */
public final class InterstitialAdListener implements MaxAdListener {

    public final PermissionCallback listener;
    public final MaxInterstitialAd interstitialAd;
    public final CompletionCallback loadFailedCallback;
    public final boolean autoReload;
    public final CompletionCallback hiddenCallback;

    /**
     * Only interstitialAd must be non-null. Each callback may be null, and is then skipped.
     */
    public InterstitialAdListener(PermissionCallback listener, MaxInterstitialAd interstitialAd, CompletionCallback loadFailedCallback, boolean autoReload, CompletionCallback hiddenCallback) {
        this.listener = listener;
        this.interstitialAd = interstitialAd;
        this.loadFailedCallback = loadFailedCallback;
        this.autoReload = autoReload;
        this.hiddenCallback = hiddenCallback;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        LogTree.logArgs(new Object[0]);
        LogTree.logPlain();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        LogTree.logArgs(new Object[0]);
        LogTree.logPlain();
        // A failed display reloads the same ad object only when autoReload is set. Load failures
        // never start a reload from this listener.
        if (this.autoReload) {
            this.interstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        LogTree.logArgs(new Object[0]);
        LogTree.logPlain();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        LogTree.logArgs(new Object[0]);
        LogTree.logPlain();
        // The hidden callback runs before the reload starts, so the caller is notified before the
        // next load begins.
        CompletionCallback callback = this.hiddenCallback;
        if (callback != null) {
            callback.invoke();
        }
        if (this.autoReload) {
            this.interstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        LogTree.logArgs(new Object[0]);
        LogTree.logPlain();
        CompletionCallback callback = this.loadFailedCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        LogTree.logArgs(new Object[0]);
        LogTree.logPlain();
        PermissionCallback callback = this.listener;
        if (callback != null) {
            // Each successful load hands the caller a new InterAdPair that wraps the same ad
            // instance.
            callback.invoke(new InterAdPair(this.interstitialAd));
        }
    }
}
