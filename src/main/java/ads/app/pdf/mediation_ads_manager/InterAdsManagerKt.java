package ads.app.pdf.mediation_ads_manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import app.ads.interstitial.InterstitialAdListener;

import app.functions.CompletionCallback;
import app.functions.PermissionCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;

import runtime.KotlinIntrinsics;

import core.PictureListFragment;

import java.util.regex.Pattern;

import logging.Logger2;
import logging.LoggerHolder;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

import remoteconfig.RemoteConfigProvider;

import config.ConfigSource;
import config.BooleanConfigParser;

public final class InterAdsManagerKt {
    /**
     * Reads the subscription flag from default shared preferences under the key held in a string
     * resource; a flag that was never stored counts as not subscribed.
     */
    public static final boolean isSubscribed(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        KotlinIntrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        String string = context.getString(R.string.PREF_IS_SUBSCRIBED);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return defaultSharedPreferences.getBoolean(string, false);
    }

    /**
     * Decides from remote config whether the named ad unit may be shown. An active value that
     * matches neither pattern is ignored, and the default value decides instead.
     */
    public static final boolean isAdUnitAllowed(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "<this>");
        BooleanConfigParser parser = ((RemoteConfigProvider) PictureListFragment.getInstance().get(RemoteConfigProvider.class)).getDefault().handler;
        ConfigSource activeSource = parser.activeSource;
        String activeValue = BooleanConfigParser.readString(activeSource, str);
        Pattern falsePattern = BooleanConfigParser.FALSE_PATTERN;
        Pattern truePattern = BooleanConfigParser.TRUE_PATTERN;
        boolean allowed = true;
        // The active value wins; otherwise the default value is used, and a missing value counts as false.
        lookup: {
            if (activeValue != null) {
                if (truePattern.matcher(activeValue).matches()) {
                    // Listeners are told only when the active value decides, never when the
                    // default one does.
                    parser.notifyListeners(BooleanConfigParser.readConfigs(activeSource), str);
                    break lookup;
                }
                if (falsePattern.matcher(activeValue).matches()) {
                    parser.notifyListeners(BooleanConfigParser.readConfigs(activeSource), str);
                    allowed = false;
                    break lookup;
                }
            }
            String defaultValue = BooleanConfigParser.readString(parser.defaultSource, str);
            if (defaultValue != null) {
                // A default value that matches neither pattern is logged as missing and blocks the
                // unit, the same as no value at all.
                if (!truePattern.matcher(defaultValue).matches()) {
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        BooleanConfigParser.logMissingValue(str, "Boolean");
                    }
                    allowed = false;
                }
            } else {
                BooleanConfigParser.logMissingValue(str, "Boolean");
                allowed = false;
            }
        }
        Logger2 logger = LoggerHolder.logger;
        logger.logResult(new Object[0]);
        return allowed;
    }

    @Keep
    public static final void loadInterstitialAd(Activity activity, ADUnitType ADUnit, boolean z, PermissionCallback permissionCallback, CompletionCallback complete, CompletionCallback completionCallback, String str) {
        KotlinIntrinsics.checkNotNullParameter(activity, "<this>");
        KotlinIntrinsics.checkNotNullParameter(ADUnit, "ADUnit");
        // Subscribers never load ads. A null key skips the remote check, so the unit is allowed.
        // When loading is skipped, the completion callback still runs so the caller's flow
        // continues.
        if (isSubscribed(activity) || (str != null && !isAdUnitAllowed(str))) {
            Logger2 logger = LoggerHolder.logger;
            logger.logEvent(new Object[0]);
            logger.logEvent();
            if (completionCallback != null) {
                completionCallback.invoke();
                return;
            }
            return;
        }
        Logger2 logger2 = LoggerHolder.logger;
        logger2.logEvent(new Object[0]);
        Number adUnitID = ADUnit.getAdUnitID();
        // A unit without a resource id gives a null name, which ends up in the same no-ad path as
        // an empty name.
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
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(string, activity);
        logger2.logEvent();
        logger2.logEvent();
        // The listener is attached before loadAd so that no load event is missed.
        maxInterstitialAd.setListener(new InterstitialAdListener(permissionCallback, maxInterstitialAd, completionCallback, z, complete));
        maxInterstitialAd.loadAd();
    }
}
