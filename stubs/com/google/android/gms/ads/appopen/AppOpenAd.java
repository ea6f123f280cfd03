// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK): an app-open
// ad. No ad server is reached from these machines: load answers, on the main thread, a plain ad of
// the unit; showing it reports it shown and then dismissed, each on the main thread. An ad shows
// once; a second show reports a failure, as the SDK does.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    private static final String TAG = "AppOpenAd";

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "app open ad loaded: " + adUnitId);
            loadCallback.onAdLoaded(new PlainAd(adUnitId));
        });
    }

    /** The plain ad that the stand-in answers for an ad unit. */
    private static final class PlainAd extends AppOpenAd {
        private final String adUnitId;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private FullScreenContentCallback callback;
        private boolean shown;

        PlainAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            FullScreenContentCallback cb = callback;
            if (shown) {
                mainHandler.post(() -> {
                    if (cb != null) {
                        cb.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown."));
                    }
                });
                return;
            }
            shown = true;
            mainHandler.post(() -> {
                Log.i(TAG, "app open ad shown: " + adUnitId);
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                }
            });
            mainHandler.post(() -> {
                Log.i(TAG, "app open ad dismissed: " + adUnitId);
                if (cb != null) {
                    cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
