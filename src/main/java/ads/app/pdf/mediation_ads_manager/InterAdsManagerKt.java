/*
 * Decides whether to show an AppLovin MAX interstitial and, if so, starts loading one. The
 * subscription flag in the default SharedPreferences is checked first, then an optional
 * remote-config boolean named by the last argument. If either check blocks the ad, or the ad unit
 * id resolves to nothing, only the completion callback runs. Otherwise an ad is created for the
 * resolved unit id, an InterstitialAdListener holding every callback is attached, and the load is
 * started.
 */
package ads.app.pdf.mediation_ads_manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import app.ads.interstitial.InterstitialAdListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;
import logging.LoggerHolder;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class InterAdsManagerKt {
    /**
     * Looks up the key named by the PREF_IS_SUBSCRIBED string resource; when no value is stored
     * the default false applies, so the user counts as not subscribed.
     */
    public static final boolean isSubscribed(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        String string = context.getString(R.string.PREF_IS_SUBSCRIBED);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return defaultSharedPreferences.getBoolean(string, false);
    }

    /**
     * Decides from remote config whether the named ad unit may be shown.
     */
    public static final boolean isAdUnitAllowed(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // FirebaseRemoteConfig.getBoolean yields false for a key that has no value, so an
        // unconfigured unit name blocks the ad.
        boolean allowed = FirebaseRemoteConfig.getInstance().getBoolean(str);
        Logger2 logger = LoggerHolder.logger;
        logger.logResult(new Object[0]);
        return allowed;
    }

    @Keep
    public static final void loadInterstitialAd(Activity activity, ADUnitType ADUnit, boolean z, Function1 permissionCallback, Function0 complete, Function0 completionCallback, String str) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(ADUnit, "ADUnit");
        // A null str skips the remote-config check entirely, so only the subscription flag can
        // suppress the ad.
        if (isSubscribed(activity) || (str != null && !isAdUnitAllowed(str))) {
            Logger2 logger = LoggerHolder.logger;
            logger.logEvent(new Object[0]);
            logger.logEvent();
            // completionCallback may be null, in which case the caller gets no signal that the ad
            // was skipped.
            if (completionCallback != null) {
                completionCallback.invoke();
                return;
            }
            return;
        }
        Logger2 logger2 = LoggerHolder.logger;
        logger2.logEvent(new Object[0]);
        Number adUnitID = ADUnit.getAdUnitID();
        // getAdUnitID may return null when there is no resource id; string then stays null and the
        // empty-id branch below ends the flow.
        String string = adUnitID != null ? activity.getString(adUnitID.intValue()) : null;
        logger2.logEvent();
        if (string == null || string.length() == 0) {
            logger2.logEvent();
            if (completionCallback != null) {
                completionCallback.invoke();
                return;
            }
            return;
        }
        // Reached only with a non-empty unit id, so the ad is never built from a missing resource.
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(string, activity);
        logger2.logEvent();
        logger2.logEvent();
        // The listener is attached before loadAd so it sees the load events; it is given the ad
        // itself along with the callbacks and the flag z.
        maxInterstitialAd.setListener(new InterstitialAdListener(permissionCallback, maxInterstitialAd, completionCallback, z, complete));
        maxInterstitialAd.loadAd();
    }
}
