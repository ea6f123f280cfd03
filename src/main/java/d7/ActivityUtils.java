package d7;

import android.content.Context;

import app.prefs.SubscriptionPrefs;

/**
 * Gives a screen the app's preference wrapper over its default SharedPreferences.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static SubscriptionPrefs getSubscriptionPrefs(Context context) {
        return new SubscriptionPrefs(context);
    }
}
