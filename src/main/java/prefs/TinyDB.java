package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Small wrapper around the app's default SharedPreferences (the same store that
 * PreferenceManager.getDefaultSharedPreferences gives the callers that read it directly).
 * Every write uses apply().
 */
public final class TinyDB {
    public final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /** A key that was never written reads as defaultValue. */
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores an int under key (e.g. the store_value screen marker). */
    public void putValue(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    /** Stores the object's string form (a JSON text for store details objects) under key. */
    public void putObject(String key, Object object) {
        this.preferences.edit().putString(key, String.valueOf(object)).apply();
    }
}
