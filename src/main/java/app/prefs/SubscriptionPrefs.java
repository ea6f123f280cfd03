/*
 * Wraps the app's default SharedPreferences for the given context. It reads a subscription flag
 * whose key comes from a string resource, reads int values and writes int and true-only boolean
 * values. Writes go through apply(), which updates memory at once and saves to disk in the
 * background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class SubscriptionPrefs {
    public static final int DEFAULT_MODE = 0;

    public final Context context;
    public final SharedPreferences prefs;

    public SubscriptionPrefs(Context appContext) {
        // Throws at once if appContext is null, before any preference access.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.prefs = defaultSharedPreferences;
    }

    /**
     * Static and takes the instance as an argument; returns false when the key was never written.
     */
    public static boolean isSubscribed(SubscriptionPrefs subscriptionPrefs) {
        String key = subscriptionPrefs.context.getString(R.string.PREF_IS_SUBSCRIBED);
        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
        return subscriptionPrefs.prefs.getBoolean(key, false);
    }

    /**
     * The arguments are ordered (default, key), which is the reverse of SharedPreferences.getInt.
     */
    public final int getIntPref(int defaultValue, String key) {
        return this.prefs.getInt(key, defaultValue);
    }

    /**
     * Can only store true; nothing in this class sets a flag back to false.
     */
    public final void setFlag(String key) {
        this.prefs.edit().putBoolean(key, true).apply();
    }

    public final void setIntPref(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

}
