// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK): a full-screen
// ad. No ad server is reached from these machines: loading answers loaded with a plain ad, and
// showing a loaded ad reports it displayed and then hidden (closed), each on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private static final String TAG = "MaxInterstitialAd";
    private final String adUnitId;
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            loadedAd = () -> adUnitId;
            Log.i(TAG, "interstitial loaded: " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    /**
     * No ad view is put on screen here, and hidden is posted right after displayed, whereas the
     * SDK fires onAdHidden only once the user closes the full-screen ad.
     */
    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            MaxError error = new MaxError() {
                @Override
                public int getCode() {
                    return -24;
                }

                @Override
                public String getMessage() {
                    return "Attempting to show ad that is not ready";
                }
            };
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(null, error);
                }
            });
            return;
        }
        loadedAd = null;
        mainHandler.post(() -> {
            Log.i(TAG, "interstitial displayed: " + adUnitId);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        mainHandler.post(() -> {
            Log.i(TAG, "interstitial hidden: " + adUnitId);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        listener = null;
        loadedAd = null;
    }
}
